/*
 * Wraps a nullable Uri and appends the transaction ID as a query parameter only when the Uri
 * passes both the length check and the app-link check. Each check runs lazily on first read and is
 * exposed internally.
 */
package com.garvatro.threeds.domain.model

import android.net.Uri
import com.garvatro.threeds.Application
import java.util.UUID

/**
 * App URL that, when valid, is extended with the transaction ID for the 3DS flow.
 */
data class AppUrl(private val appUri: Uri?) {

    /**
     * A null Uri never counts as too long; otherwise a string over 211 characters fails.
     */
    private val tooLongCheck = lazy(UrlTooLongCheck())

    private val invalidCheck = lazy(UrlInvalidCheck())

    private inner class UrlTooLongCheck : Function0<Boolean> {
        override fun invoke(): Boolean = appUri != null && appUri.toString().length > 211
    }

    private inner class UrlInvalidCheck : Function0<Boolean> {
        override fun invoke(): Boolean = appUri != null && !appUri.isValidAppLinkUrl()
    }

    fun buildThreeDSAppUrl(transactionId: UUID): String? {
        // A null appUri passes both checks, but the safe-call chain still returns null.
        return if (!urlTooLong && !urlInvalid) {
            appUri?.buildUpon()?.appendQueryParameter(
                Application.dJzF(""),
                transactionId.toString()
            )?.build()?.toString()
        } else {
            // A URL that is too long or invalid yields no app URL at all.
            null
        }
    }

    internal val urlInvalid by invalidCheck

    internal val urlTooLong by tooLongCheck

    override fun toString(): String = appUri.toString()
}
