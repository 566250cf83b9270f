/*
 * A function object that logs an outgoing AcsErrorMessage as sent, with no code, through one
 * shared instance.
 */
package com.garvatro.threedsobfuscation

internal class ErrorLogger : (AcsErrorMessage) -> Unit {

    override fun invoke(error: AcsErrorMessage) =
        ThreeDsEventLogger.logAcsError(error, null, EventType.ERROR_MESSAGE_SENT)

    companion object {
        val instance = ErrorLogger()
    }
}
