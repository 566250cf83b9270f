/*
 * Declares a listener that receives one log entry as plain text.
 */
package com.melrizo.voice.wsip.models

interface WsipLogWriterInterface {
    fun entry(entry: String)
}
