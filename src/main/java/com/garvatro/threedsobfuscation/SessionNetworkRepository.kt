/*
 * Runs the three session calls against SessionApi, each keyed by the merchant, session and
 * transaction ids from SdkConfig. Every call follows the same order: log the request step, await
 * the API, log the raw result, then convert it to a NetworkResult through a mapper. Completing
 * yields Unit through the Unit handler. Fetching and updating share the session mapper, which
 * yields an AuthenticationRequest.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.eventlogger.CheckoutEventLoggerExtensions.log
import com.google.gson.Gson

internal class SessionNetworkRepository(
    val sessionsRestApi: SessionApi,
    val gson: Gson,
    val sessionNetworkDataMapper: SessionMapper,
    val emptyNetworkDataMapper: UnitResultHandler,
) : MarkerInterface {

    suspend fun completeSession(sdkConfig: SdkConfig): NetworkResult<Unit> {
        log {
            SessionLogger.logSessionEvent(SessionStep.COMPLETE_SESSION_REQUESTED, sdkConfig.transactionId, null)
        }

        val result = sessionsRestApi.postComplete(
            sdkConfig.merchantId,
            sdkConfig.sessionId,
            sdkConfig.transactionId
        )

        // The raw response is logged before mapping, so the log records what the API returned
        // rather than the mapped form.
        log {
            SessionLogger.logSessionResult(SessionStep.COMPLETE_SESSION_RECEIVED, result)
        }

        return emptyNetworkDataMapper.mapResult(result)
    }

    suspend fun getSession(sdkConfig: SdkConfig): NetworkResult<AuthenticationRequest> {
        log {
            SessionLogger.logSessionEvent(SessionStep.GET_SESSION_REQUESTED, sdkConfig.transactionId, null)
        }

        val result = sessionsRestApi.getSession(
            sdkConfig.merchantId,
            sdkConfig.sessionId,
            sdkConfig.transactionId
        )

        log {
            SessionLogger.logSessionResult(SessionStep.GET_SESSION_RECEIVED, result)
        }

        return sessionNetworkDataMapper.mapResult(result)
    }

    suspend fun updateSession(
        sdkConfig: SdkConfig,
        transactionInfo: TransactionInfo,
    ): NetworkResult<AuthenticationRequest> {
        // Only this request log includes the transaction info, while the other two pass null.
        log {
            SessionLogger.logSessionEvent(
                SessionStep.UPDATE_SESSION_REQUESTED,
                sdkConfig.transactionId,
                transactionInfo
            )
        }

        // transactionInfo is turned into the request body with the injected Gson before the PUT is
        // sent.
        val sessionDataDto = ChannelDataDTO.ChannelDataFactory().create(transactionInfo, gson)

        val result = sessionsRestApi.putCollectData(
            sdkConfig.merchantId,
            sdkConfig.sessionId,
            sdkConfig.transactionId,
            sessionDataDto
        )

        log {
            SessionLogger.logSessionResult(SessionStep.UPDATE_SESSION_RECEIVED, result)
        }

        return sessionNetworkDataMapper.mapResult(result)
    }
}
