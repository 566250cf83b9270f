/*
 * Turns a ChallengeMessages result into a ChallengeOutcome. toResult dispatches on the message
 * subtype to the subclass hooks mapValue and mapSuccess, and sends network failures to toFailure.
 * Unexpected throwables become a Rejected outcome carrying a ConnectivityException, and the
 * throwable is logged. Any Exception raised during that dispatch, including from the hooks, is
 * handed to mapError instead of propagating.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application

internal abstract class ResultMapper<out S> {
    /**
     * Maps the value and status code of a successful result
     */
    abstract fun <T> mapValue(value: T, code: Int): ChallengeOutcome<S>

    /**
     * Maps an [ChallengeMessages.ChallengeResponseData] result
     */
    abstract fun mapSuccess(failure: ChallengeMessages.ChallengeResponseData): ChallengeOutcome<S>

    /**
     * Maps an exception thrown while mapping a result
     */
    abstract fun mapError(exception: Exception): ChallengeOutcome<S>

    /**
     * Maps the results from the challenge flow
     */
    fun <T> toResult(
        result: ChallengeMessages<out T>,
    ): ChallengeOutcome<S> = try {
        // Only Exception subclasses are caught below. An Error thrown by a hook still escapes
        // toResult.
        when (result) {
            is ChallengeMessages.Success -> mapValue(result.value, result.code)
            is ChallengeMessages.ChallengeResponseData -> mapSuccess(result)
            is ChallengeMessages.NetworkFailure -> toFailure(result.exception)
            is ChallengeMessages.UnexpectedFailure -> ChallengeOutcome.Rejected(
                when (result.throwable) {
                    is ConnectivityException -> result.throwable
                    is SecureConnectionException ->
                        ConnectivityException(
                            Application.dJzF(""),
                            result.throwable.message,
                            result.throwable,
                        )

                    else -> {
                        // Any throwable that is not already a ConnectivityException is wrapped the
                        // same way as a SecureConnectionException. It keeps its message and
                        // becomes the cause. An existing ConnectivityException is reused as is.
                        ConnectivityException(
                            Application.dJzF(""),
                            result.throwable.message,
                            result.throwable,
                        )
                    }
                },
            ).also {
                // Logging runs after the outcome is built and records the original throwable, not
                // the wrapper.
                ThreeDsEventLogger.logException(Application.dJzF(""), result.throwable)
            }
        }
    } catch (exception: Exception) {
        mapError(exception)
    }

    /**
     * Open for subclasses. The wrapper here gets a null message and keeps the exception only as
     * its cause.
     */
    open fun toFailure(exception: Throwable): ChallengeOutcome<S> {
        return ChallengeOutcome.Rejected(
            ConnectivityException(
                Application.dJzF(""),
                null,
                exception,
            ),
        ).also {
            ThreeDsEventLogger.logException(Application.dJzF(""), exception)
        }
    }
}
