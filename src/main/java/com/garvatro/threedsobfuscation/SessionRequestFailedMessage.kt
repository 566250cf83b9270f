/*
 * Supplies the fixed text that mapHttpError uses for every status other than 401 and 404.
 */
package com.garvatro.threedsobfuscation

internal object SessionRequestFailedMessage : () -> String {
    override fun invoke(): String = "Session request failed"
}
