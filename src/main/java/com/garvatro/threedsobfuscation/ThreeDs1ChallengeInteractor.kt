/*
 * Submits a 3-D Secure 1 challenge form and turns the reply into an InteractionResult. The
 * request's four form fields are checked first, then a ThreeDS1ChallengeHandler for the ACS URL
 * interprets what PaReqPostService returns as a ChallengeOutcome. Each outcome other than success
 * is logged before it is converted to a failure. Exceptions raised anywhere in the body, including
 * failed checks, end in the catch block as logged failures and are not rethrown.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.eventlogger.CheckoutEventLoggerExtensions
import com.garvatro.eventlogger.domain.model.MonitoringLevel
import com.garvatro.threeds.Application
import com.garvatro.threeds.domain.model.AuthenticationError
import com.garvatro.threeds.domain.model.InteractionResult
import com.garvatro.threeds.domain.model.ThreeDS1ChallengeRequest
import com.garvatro.threeds.domain.model.ThreeDS1ChallengeResponse

internal class ThreeDs1ChallengeInteractor(
    private val webClient: UtilityHolder,
    private val challengeGateway: PaReqPostService
) : ThreeDS1ChallengeSubmitter {

    override suspend fun submitChallenge(
        request: ThreeDS1ChallengeRequest
    ): InteractionResult<ThreeDS1ChallengeResponse, AuthenticationError> {
        return try {
            // These checks run before the handler is built and before the challenge event is
            // logged, so an invalid request logs no challenge event. The first blank field throws
            // and skips the remaining checks.
            ensureNotBlank(Application.dJzF(""), request.acsUrl)
            ensureNotBlank(Application.dJzF(""), request.md)
            ensureNotBlank(Application.dJzF(""), request.termUrl)
            ensureNotBlank(Application.dJzF(""), request.paReq)

            // The !! cannot fail here, because the acsUrl check above already rejected null.
            val interpreter = ThreeDS1ChallengeHandler(request.acsUrl!!)
            CheckoutEventLoggerExtensions.log(this) {
                ThreeDsEventLogger.instance.logEvents(
                    MonitoringEvent(MonitoringLevel.INFO, EventType.CHALLENGE)
                )
            }

            val response = challengeGateway.submitChallengeForm(
                request.acsUrl,
                request.md,
                request.termUrl,
                request.paReq
            )
            val outcome = interpreter.toResult(response)

            // The else branch throws, but the catch block below catches that exception, so an
            // unexpected outcome still becomes a logged failure.
            when (outcome) {
                is ChallengeOutcome.Success -> InteractionResult.Success(outcome.value)
                is ChallengeOutcome.Rejected -> {
                    ThreeDsEventLogger.instance.logMessage(Application.dJzF("") + outcome.rejection)
                    outcome.rejection.toFailureResultFromException()
                }
                is ChallengeOutcome.Failed -> {
                    ThreeDsEventLogger.instance.logException(Application.dJzF(""), outcome.details)
                    InteractionResult.Failure(outcome.details.toAuthenticationErrorFallback())
                }
                is ChallengeOutcome.Pending -> {
                    ThreeDsEventLogger.instance.logAuthenticationError(Application.dJzF(""), outcome.progress.toAuthenticationError())
                    outcome.progress.toFailureResultFromException()
                }
                else -> throw IllegalStateException(outcome.toString())
            }
        } catch (exception: Exception) {
            ThreeDsEventLogger.instance.logException(Application.dJzF(""), exception)
            exception.toFailureResultFromException()
        }
    }

    @Throws(InvalidStateException::class)
    fun ensureNotBlank(fieldName: String, value: String?) {
        if (value.isNullOrBlank()) {
            throw InvalidStateException(
                code = Application.dJzF(""),
                message = Application.dJzF("") + fieldName
            )
        }
    }
}
