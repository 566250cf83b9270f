/*
 * Supplies the fixed text that mapHttpError puts in front of its HTTP 401 description.
 */
package com.garvatro.threedsobfuscation

internal object InvalidSessionSecretMessage : () -> String {
    override fun invoke(): String = "Invalid session secret"
}
