/*
 * Base mapper that turns both outcomes into ChallengeOutcome.Pending. A success response becomes a
 * ThreeDsProtocolException that carries the response code. A failure keeps an
 * AuthenticationException as it is or wraps any other exception, and each case is logged.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application

internal abstract class ResultHandler<S : Any> : ResultMapper<S>() {
    override fun mapSuccess(result: ChallengeMessages.ChallengeResponseData): ChallengeOutcome<S> {
        val err = ThreeDsProtocolException(
            description = Application.dJzF("") + result.code,
            message = Application.dJzF("")
        )
        return ChallengeOutcome.Pending(err).also { ThreeDsEventLogger.logAuthenticationError(Application.dJzF(""), it.progress.toAuthenticationError()) }
    }

    /**
     * Wrapping keeps the original exception as the cause.
     */
    override fun mapError(e: Exception): ChallengeOutcome<S> =
        ChallengeOutcome.Pending(
            if (e is AuthenticationException) e else ThreeDsProtocolException(Application.dJzF(""), e.message, e)
        ).also { ThreeDsEventLogger.logException(Application.dJzF(""), e) }
}
