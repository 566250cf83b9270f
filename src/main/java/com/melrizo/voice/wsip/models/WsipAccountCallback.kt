/*
 * Receives the outcome of an account registration: success, or failure with its cause.
 */
package com.melrizo.voice.wsip.models

interface WsipAccountCallback {
    fun onError(t: Throwable)
    fun onRegister()
}
