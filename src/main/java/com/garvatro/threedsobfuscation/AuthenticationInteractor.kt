/*
 * Wraps a ChallengeSession's handler in three suspend operations: fetching the session, sending
 * built channel data into it, and completing it. Each operation runs inside a broad catch that
 * logs the exception with the transaction id. awaitInteraction and collectChannelData turn such
 * exceptions into failure results instead of letting them reach the caller. Every
 * collectChannelData call reuses the same channelDataBuilder instance.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application
import com.garvatro.threeds.domain.model.AuthenticationChannelParameters
import com.garvatro.threeds.domain.model.AuthenticationError
import com.garvatro.threeds.domain.model.ChannelDataBuilder
import com.garvatro.threeds.domain.model.InteractionResult

internal class AuthenticationInteractor(
    val service: ChallengeSession,
    val channelDataBuilder: ChannelDataBuilder
) : InteractionAwaiter, ChannelDataCollector, SessionCompleter {

    @Suppress("TooGenericExceptionCaught")
    override suspend fun awaitInteraction(config: SdkConfig): InteractionResult<AuthenticationRequest, AuthenticationError> =
        try {
            // A success value is passed on as the interaction result unchanged, and a failure's
            // error is mapped through toFailureResult.
            when (val response = service.handler.getSession(config)) {
                is NetworkResult.Success -> {
                    InteractionResult.Success(response.value)
                }
                is NetworkResult.Failure -> {
                    response.error.toFailureResult()
                }
            }
        } catch (exception: Exception) {
            // The transaction id is appended to the log prefix, so the logged exception can be
            // tied to one session before it is mapped to a failure.
            ThreeDsEventLogger.instance.logException("${Application.dJzF("")}${config.transactionId}", exception)
            exception.toFailureResultFromException()
        }

    @Suppress("TooGenericExceptionCaught")
    override suspend fun submitCompletion(config: SdkConfig) {
        try {
            // The returned value is not inspected, and a thrown exception is only logged and never
            // rethrown, so the caller gets no sign that completion failed.
            service.handler.completeSession(config)
        } catch (exception: Exception) {
            ThreeDsEventLogger.instance.logException("${Application.dJzF("")}${config.transactionId}", exception)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override suspend fun collectChannelData(
        config: SdkConfig,
        parameters: AuthenticationChannelParameters,
        configureBuilder: (ChannelDataBuilder) -> Unit
    ): InteractionResult<AuthenticationRequest, AuthenticationError> {
        return try {
            // Parameters are set before configureBuilder runs, so the callback can add to or
            // override them before build. A throw from the callback or from build is handled by
            // the catch below.
            channelDataBuilder.withAuthenticationParameters(
                parameters
            )
            configureBuilder(channelDataBuilder)
            val channelData = channelDataBuilder.build()
            // The freshly built channel data goes to the handler together with the config, and the
            // response is mapped the same way as in awaitInteraction.
            val response = service.handler.updateSession(config, channelData)
            when (response) {
                is NetworkResult.Success -> {
                    InteractionResult.Success(response.value)
                }
                is NetworkResult.Failure -> {
                    response.error.toFailureResult()
                }
            }
        } catch (exception: Exception) {
            ThreeDsEventLogger.instance.logException("${Application.dJzF("")}${config.transactionId}", exception)
            exception.toFailureResultFromException()
        }
    }
}
