package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application
import com.garvatro.threeds.domain.model.ThreeDS1ChallengeResponse

internal class ThreeDS1ChallengeHandler(
    private val transactionId: String
) : BaseResultFactory<ThreeDS1ChallengeResponse>() {

    override fun mapSuccess(data: ChallengeResponseData): Outcome<ThreeDS1ChallengeResponse> {
        val exception = ChallengeErrorException(
            Application.dJzF(""),
            Application.dJzF("") + data.code
        )
        return Outcome
            .Failure<ThreeDS1ChallengeResponse>(exception)
            .also {
                Logger.instance.logException(message = Application.dJzF(""), throwable = it.exception)
            }
    }

    override fun mapError(exception: Exception): Outcome<ThreeDS1ChallengeResponse> {
        val authException = if (exception is AuthenticationException) {
            exception
        } else {
            ChallengeErrorException(
                Application.dJzF(""),
                exception.message,
                exception
            )
        }
        return Outcome
            .Failure<ThreeDS1ChallengeResponse>(authException)
            .also {
                Logger.instance.logException(message = Application.dJzF(""), throwable = exception)
            }
    }

    override fun <T : Any> mapValue(value: T, requestCode: Int):
            Outcome<ThreeDS1ChallengeResponse> {
        Logger.instance.logMessage(message = Application.dJzF("") + value)

        val result = value as? String ?: error(Application.dJzF(""))
        check(result.isNotBlank()) { Application.dJzF("") }

        val data = ThreeDS1ChallengeResponse(transactionId, result)
        return Outcome.Success(data)
    }
}
