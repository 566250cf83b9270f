/*
 * Logs an authentication result, clears the shared ThreeDSConfigHolder cache and logger metadata
 * when the result belongs to the cached transaction, and then hands the result to the callback.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.eventlogger.CheckoutEventLoggerExtensions
import com.garvatro.threeds.Application
import com.garvatro.threeds.AuthenticationCallback
import com.garvatro.threeds.domain.model.AuthenticationError
import com.garvatro.threeds.domain.model.AuthenticationResult

class AuthenticationResultReporter(
    val transactionId: String,
    private val callback: AuthenticationCallback,
) {

    fun handleResult(result: AuthenticationResult) {
        // A non-empty transaction id takes the per-transaction path; an empty one logs the result
        // as final and never touches the cache.
        if (transactionId.isNotEmpty()) {
            CheckoutEventLoggerExtensions.log(this) { ThreeDsEventLogger.logAuthenticationResult(result) }
            // Clear the cached values for this transaction unless the error code is one of the two excluded codes
            if (result !is AuthenticationError || (result.errorCode != Application.dJzF("") && result.errorCode != Application.dJzF(""))) {
                // Locking the holder makes the key check and both resets one step for threads that
                // lock the same object, so a config stored for another transaction in between is
                // not wiped.
                synchronized(ThreeDSConfigHolder) {
                    // Only the cache for this transaction is cleared; a key for any other
                    // transaction stays.
                    if (ThreeDSConfigHolder.key == transactionId) {
                        ThreeDSConfigHolder.key = null
                        ThreeDSConfigHolder.config = null
                        // Also clear logger metadata when clearing config

                        val logger = ThreeDsEventLogger.logger
                        logger.clearMetadata()
                    }
                }
            }
        } else {
            CheckoutEventLoggerExtensions.log(this) { ThreeDsEventLogger.logFinalResult(result) }
        }

        // The callback runs after logging and clearing, so it sees the cache already reset.
        callback.onAuthenticationResult(result)
    }
}
