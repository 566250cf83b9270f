/*
 * Logs a fixed event message, then passes the error message, which may be null, on to
 * ResultFragment.postChallenge.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application

internal class ErrorLogForwarder(private val callback: ResultFragment) : (String?) -> Unit {

    override fun invoke(errorMessage: String?) {
        ThreeDsEventLogger.logMessage(Application.dJzF(""), tag = Application.dJzF(""))
        callback.postChallenge(errorMessage)
    }
}
