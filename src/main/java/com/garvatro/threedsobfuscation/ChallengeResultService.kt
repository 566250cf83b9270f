/*
 * Turns a raw challenge response string into a ThreeDS1ChallengeResult. executeChallenge logs the
 * raw text, rejects a blank response, parses it with the injected Gson, logs the parsed value
 * through ChallengeEventLogger and maps it with toChallengeResult. The mapped transaction id must
 * equal the one in the supplied parameters. ProcessingException and AuthenticationException pass
 * through, and any other failure leaves as a ChallengeErrorException.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.eventlogger.CheckoutEventLoggerExtensions
import com.garvatro.threeds.Application
import com.garvatro.threeds.domain.model.ThreeDS1ChallengeParameters
import com.garvatro.threeds.domain.model.ThreeDS1ChallengeResult
import com.garvatro.threeds.domain.model.toThreeDS1ChallengeStatus
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * Parsing and mapping of a [ThreeDS1ChallengeResult].
 */
internal class ChallengeResultService(private val gson: Gson) {

    /**
     * Function object handed to the logging extension so each parsed result is reported as an SDK
     * event.
     */
    private object ChallengeEventLogger : (ThreeDSChallengeResult) -> Unit {
        override fun invoke(eventType: ThreeDSChallengeResult) {
            ThreeDsEventLogger.logSdkEvent(eventType)
        }
    }

    fun executeChallenge(
        sdkThreeDSServerTransactionId: ThreeDS1ChallengeParameters,
        response: String?,
    ): ThreeDS1ChallengeResult {
        return try {
            ThreeDsEventLogger.logMessage(Application.dJzF("") + response)
            // Checked before parsing, so null, empty and whitespace-only responses never reach
            // Gson.
            if (response.isNullOrBlank()) {
                throw ChallengeErrorException(Application.dJzF(""), Application.dJzF(""))
            }
            val parsedResult = with(CheckoutEventLoggerExtensions) {
                parseChallengeResponse(response).log(ChallengeEventLogger)
            }
            val challengeResult = toChallengeResult(parsedResult)
            // Rejects a result that names another transaction: the id in the parameters and the
            // parsed id must be equal.
            if (sdkThreeDSServerTransactionId.threeDsServerTransactionId != challengeResult.transactionId) {
                throw ChallengeErrorException(Application.dJzF(""), Application.dJzF(""))
            }
            challengeResult
        } catch (e: ProcessingException) {
            throw e
        } catch (e: AuthenticationException) {
            ThreeDsEventLogger.logException(Application.dJzF(""), e)
            throw e
        } catch (e: Exception) {
            // Any other failure is rethrown as a ChallengeErrorException carrying the original
            // message and the original's cause.
            val exception = ChallengeErrorException(
                Application.dJzF(""), e.message, e.cause,
            )
            ThreeDsEventLogger.logException(Application.dJzF(""), e)
            throw exception
        }
    }

    @Throws(ChallengeErrorException::class)
    private fun parseChallengeResponse(response: String): ThreeDSChallengeResult = try {
        gson.fromJson(response, ThreeDSChallengeResult::class.java)
    } catch (e: JsonSyntaxException) {
        throw ChallengeErrorException(Application.dJzF(""), Application.dJzF(""), e)
    }

    /**
     * An ErrorResult never maps to a value: its error codes, if any, are joined with the default
     * ", " separator into the ProcessingException message.
     */
    @Throws(ProcessingException::class)
    private fun toChallengeResult(
        challengeResult: ThreeDSChallengeResult,
    ): ThreeDS1ChallengeResult = when (challengeResult) {
        is ThreeDSChallengeResult.SuccessResult -> ThreeDS1ChallengeResult(
            transactionId = challengeResult.transactionId,
            status = challengeResult.status.toThreeDS1ChallengeStatus(),
        )
        is ThreeDSChallengeResult.ErrorResult -> throw ProcessingException(
            Application.dJzF("") + (
                challengeResult.errorCodes?.joinToString(
                    prefix = Application.dJzF(""),
                ) ?: ""
                ),
            null,
        )
    }
}
