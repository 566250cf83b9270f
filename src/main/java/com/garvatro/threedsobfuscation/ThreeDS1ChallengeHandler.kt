/*
 * Maps challenge callbacks into outcomes for a 3DS1 flow: a challenge response message or any
 * exception becomes a logged Pending outcome carrying an authentication exception, while a
 * returned value becomes Success holding the transaction id and that value as a string.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application
import com.garvatro.threeds.domain.model.ThreeDS1ChallengeResponse

internal class ThreeDS1ChallengeHandler(
    private val transactionId: String
) : ResultMapper<ThreeDS1ChallengeResponse>() {

    override fun mapSuccess(data: ChallengeMessages.ChallengeResponseData): ChallengeOutcome<ThreeDS1ChallengeResponse> {
        // Wraps the response code into an error, so a response message never yields Success.
        val exception = ChallengeErrorException(
            Application.dJzF(""),
            Application.dJzF("") + data.code
        )
        return ChallengeOutcome
            .Pending(exception)
            .also {
                ThreeDsEventLogger.instance.logException(message = Application.dJzF(""), throwable = it.progress)
            }
    }

    override fun mapError(exception: Exception): ChallengeOutcome<ThreeDS1ChallengeResponse> {
        // Existing AuthenticationExceptions pass through unchanged; others are wrapped, keeping
        // the original as cause.
        val authException = if (exception is AuthenticationException) {
            exception
        } else {
            ChallengeErrorException(
                Application.dJzF(""),
                exception.message,
                exception
            )
        }
        return ChallengeOutcome
            .Pending(authException)
            .also {
                ThreeDsEventLogger.instance.logException(message = Application.dJzF(""), throwable = exception)
            }
    }

    override fun <T> mapValue(value: T, requestCode: Int):
            ChallengeOutcome<ThreeDS1ChallengeResponse> {
        ThreeDsEventLogger.instance.logMessage(message = Application.dJzF("") + value)

        // Non-String values and blank strings throw IllegalStateException instead of returning an
        // outcome.
        val result = value as? String ?: error(Application.dJzF(""))
        check(result.isNotBlank()) { Application.dJzF("") }

        val data = ThreeDS1ChallengeResponse(transactionId, result)
        return ChallengeOutcome.Success(data)
    }
}
