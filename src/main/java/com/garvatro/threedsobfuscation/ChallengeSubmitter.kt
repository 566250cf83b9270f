/*
 * Sends challenge traffic to one URL. A challenge request is built, logged, serialized to JSON,
 * encoded, posted as a raw body and parsed by a converter made for that call. A challenge error is
 * mapped to an AcsErrorMessage, logged as sent, posted through the auth request path and turned
 * into a result by the error handler. The constructor's collaborators are the only state the two
 * calls share.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.eventlogger.CheckoutEventLoggerExtensions
import com.garvatro.threeds.Application
import com.garvatro.threeds.data.acs.AcsMessageType
import com.garvatro.threeds.domain.model.ChallengeError
import com.garvatro.threeds.domain.model.ChallengeErrorMessageType
import com.garvatro.threeds.domain.model.ChallengeRequest
import com.garvatro.threeds.domain.model.ChallengeResponse
import okhttp3.MediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal class ChallengeSubmitter(
    private val url: String,
    private val httpClient: HttpPostService,
    private val config: ChallengeResponseMapper,
    private val errorResultHandler: UnitResultHandler2,
    private val mediaType: MediaType
) {

    suspend fun sendChallengeRequest(
        challengeRequestData: ChallengeRequest
    ): ChallengeOutcome<ChallengeResponse> {
        // A new converter is made for each call and given this request's data before it later
        // reads the response in toResult.
        val converter =
            ChallengeResponseMapper.ChallengeResponseConverter(
                request = challengeRequestData,
                sdkReference = config.serverUrl,
                gson = config.gson,
                acsJsonConverter = config.acsJsonMapper,
                errorMapper = config.challengeMapper,
                responseStore = config.eventSink
            )

        val acsRequest = converter.buildAcsRequest(challengeRequestData)
        // The built request passes through RequestLogger before serialization, so the log sees the
        // request rather than the encoded body.
        val json = with(CheckoutEventLoggerExtensions) { acsRequest.log(RequestLogger.instance) }
            .let { u -> converter.gson.toJson(u) }
        ThreeDsEventLogger.logMessage(Application.decodeString("") + json)
        // Only this encoded string is sent; the plain JSON is used just for logging.
        val encodeString =
            converter.acsJsonConverter.encode(json)
        // Kotlin's toByteArray uses UTF-8 by default, and the body is labelled with the injected
        // media type.
        val body = encodeString.toByteArray()
            .toRequestBody(mediaType)
        val responseMap = httpClient.sendRequestBody(url, body)
        return converter.toResult(responseMap)
    }

    /**
     * Reports a challenge error to the same URL. Unlike sendChallengeRequest, it builds no
     * converter, and its outcome comes from errorResultHandler.
     */
    suspend fun sendChallengeError(
        error: ChallengeError
    ): ChallengeOutcome<Unit> {
        // The transaction IDs are turned into strings, and messageVersion stays null when the
        // error carries none.
        val errorMessage = with(CheckoutEventLoggerExtensions) {
            AcsErrorMessage(
                error.threeDSServerTransId,
                error.acsTransId.toString(),
                error.messageVersion?.value,
                error.sdkTransId.toString(),
                error.dsTransId,
                error.errorCode,
                error.errorComponent.id,
                error.errorDescription,
                error.errorDetail,
                when (error.errorMessageType) {
                    // A missing message type stays null; each other constant maps to the
                    // AcsMessageType constant of the same name.
                    null -> null
                    ChallengeErrorMessageType.CHALLENGE_REQUEST -> AcsMessageType.CHALLENGE_REQUEST
                    ChallengeErrorMessageType.CHALLENGE_RESPONSE -> AcsMessageType.CHALLENGE_RESPONSE
                    ChallengeErrorMessageType.ERROR -> AcsMessageType.ERROR
                    ChallengeErrorMessageType.RESULTS_REQUEST -> AcsMessageType.RESULTS_REQUEST
                    ChallengeErrorMessageType.RESULTS_RESPONSE -> AcsMessageType.RESULTS_RESPONSE
                    ChallengeErrorMessageType.PREPARATION_REQUEST -> AcsMessageType.PREPARATION_REQUEST
                    ChallengeErrorMessageType.PREPARATION_RESPONSE -> AcsMessageType.PREPARATION_RESPONSE
                    ChallengeErrorMessageType.AUTHENTICATION_REQUEST -> AcsMessageType.AUTHENTICATION_REQUEST
                    ChallengeErrorMessageType.AUTHENTICATION_RESPONSE -> AcsMessageType.AUTHENTICATION_RESPONSE
                }
            ).log(ErrorLogger.instance)
        }
        // Unlike the challenge path, the message object itself is passed here rather than a
        // prebuilt request body.
        val responseMap = httpClient.sendAuthRequest(url, errorMessage)
        return errorResultHandler.toResult(responseMap)
    }
}
