/*
 * Models a request outcome as a sealed hierarchy, so callers can match every case exhaustively
 * with when; each failure case uses Nothing as its type argument, which together with the
 * covariant out S lets it stand in for a result of any success type.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application
import okhttp3.Headers
import java.io.IOException

/** Outcome of a request: a parsed success, an error response, a network failure or an unexpected failure. */
sealed class ChallengeMessages<out S> {
    internal data class UnexpectedFailure(val throwable: Throwable) : ChallengeMessages<Nothing>() {
        override fun toString(): String = Application.dJzF("") + throwable + ""
    }

    internal data class NetworkFailure(val exception: IOException) : ChallengeMessages<Nothing>() {
        override fun toString(): String {
            return Application.dJzF("") + exception + ""
        }
    }

    internal data class Success<T>(val value: T, val code: Int, val headers: Headers) :
            ChallengeMessages<T>() {
        override fun toString(): String =
            Application.dJzF("") + value + Application.dJzF("") + code +
                Application.dJzF("") + headers + ""
    }

    /**
     * Unlike Success, the body and headers here may be null, and the body stays an unparsed
     * string.
     */
    internal data class ChallengeResponseData(
        val body: String?,
        val code: Int,
        val headers: Headers?
    ) : ChallengeMessages<Nothing>() {
        override fun toString(): String =
            Application.dJzF("") + body + Application.dJzF("") + code +
                Application.dJzF("") + headers + ""
    }
}
