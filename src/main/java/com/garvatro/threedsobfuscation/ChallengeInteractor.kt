package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application
import com.garvatro.threeds.domain.model.AuthenticationError
import com.garvatro.threeds.domain.model.ChallengeError
import com.garvatro.threeds.domain.model.ChallengeRequest
import com.garvatro.threeds.domain.model.ChallengeResponse
import com.garvatro.threeds.domain.model.InteractionResult

/**
 * Bridges challenge interactions between the authentication session
 * and the primary submission mechanism.
 *
 * @property runner Executes the challenge submission call.
 */
internal class ChallengeInteractor internal constructor(
    /** Executes authentication-session calls. */
    private val runner: AuthenticationSecurityProvider
) : ChallengeHandler {

    /**
     * Reports a failed challenge to the session.
     *
     * Outcomes are logged but not returned to the caller.
     *
     * @param error Challenge error details to report.
     */
    override suspend fun reportError(error: ChallengeError) {
        ThreeDsEventLogger.instance.logMessage(Application.dJzF("") + error)
        try {
            when (val outcome = runner.execute { it.sendChallengeError(error) }) {
                is ChallengeOutcome.Success -> {
                    ThreeDsEventLogger.instance.logMessage(Application.dJzF(""))
                }
                is ChallengeOutcome.Pending -> {
                    ThreeDsEventLogger.instance.logMessage(Application.dJzF("") + outcome.progress)
                }
                is ChallengeOutcome.Failed -> {
                    ThreeDsEventLogger.instance.logMessage(Application.dJzF("") + outcome.error)
                }
                is ChallengeOutcome.Rejected -> {
                    ThreeDsEventLogger.instance.logException(Application.dJzF(""), outcome.rejection)
                }
                else -> Unit
            }
        } catch (error: Exception) {
            ThreeDsEventLogger.instance.logException(Application.dJzF(""), error)
            error.toFailureResultFromException()
        }
    }

    /**
     * Submits challenge data to the session and returns the interaction result.
     *
     * @param request Challenge request data.
     * @return Interaction result mapped to success or failure.
     */
    override suspend fun requestInteraction(
        request: ChallengeRequest
    ): InteractionResult<ChallengeResponse, AuthenticationError> {
        return try {
            val outcome = runner.execute { it.sendChallengeRequest(request) }
            when (outcome) {
                is ChallengeOutcome.Success -> InteractionResult.Success(outcome.value)
                is ChallengeOutcome.Pending -> {
                    ThreeDsEventLogger.instance.logMessage(
                        Application.dJzF("") + outcome.progress
                    )
                    outcome.progress.toFailureResultFromException()
                }
                is ChallengeOutcome.Failed -> {
                    ThreeDsEventLogger.instance.logException(Application.dJzF(""), outcome.details)
                    reportError(outcome.error)
                    InteractionResult.Failure(outcome.details.toAuthenticationError())
                }
                is ChallengeOutcome.Rejected -> {
                    ThreeDsEventLogger.instance.logException(Application.dJzF(""), outcome.rejection)
                    outcome.rejection.toFailureResultFromException()
                }
                else -> throw IllegalStateException(outcome.toString())
            }
        } catch (error: Exception) {
            ThreeDsEventLogger.instance.logException(Application.dJzF(""), error)
            error.toFailureResultFromException()
        }
    }
}
