/*
 * Supplies the fixed text that mapHttpError puts in front of its HTTP 404 description.
 */
package com.garvatro.threedsobfuscation

internal object InvalidSessionIdMessage : () -> String {
    override fun invoke(): String = "Invalid session id"
}
