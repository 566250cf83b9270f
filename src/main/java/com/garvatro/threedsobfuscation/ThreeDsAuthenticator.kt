/*
 * Runs one card-authentication exchange and maps its result to an AuthenticationOutcome.
 * runAuthentication checks the request token and prepares the session. It then has
 * channelProcessor collect channel data through a callback that encrypts against the request's
 * public key. performInteraction gets its interaction from interactionHandler instead, and both
 * paths send a successful interaction to processFlow. processFlow picks the outcome from the
 * request's single UI type; for Frictionless it calls runAuthentication again, so the two methods
 * can alternate over several rounds. finish passes the config to resultFinalizer.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application
import com.garvatro.threeds.domain.model.AuthenticationChannelParameters
import com.garvatro.threeds.domain.model.AuthenticationError
import com.garvatro.threeds.domain.model.AuthenticationErrorType
import com.garvatro.threeds.domain.model.AuthenticationFailed
import com.garvatro.threeds.domain.model.AuthenticationResult
import com.garvatro.threeds.domain.model.ChannelDataBuilder
import com.garvatro.threeds.domain.model.InteractionResult
import com.garvatro.threeds.domain.model.ResultType
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Keeps no state of its own; all session, key and encryption state sits in the injected
 * collaborators.
 */
internal class ThreeDsAuthenticator(
    private val session: AuthenticationSecurityProvider,
    private val channelParameters: AuthenticationChannelParameters,
    private val interactionHandler: InteractionAwaiter,
    private val channelProcessor: ChannelDataCollector,
    private val resultFinalizer: SessionCompleter,
) {

    /**
     * Any AuthenticationException thrown in this body, including those raised inside the
     * channel-data callback, is turned into a ResultState by the outer catch; other exception
     * types are not caught here.
     */
    suspend fun runAuthentication(
        challengeParams: SdkConfig,
        request: AuthenticationRequest,
    ): AuthenticationOutcome = try {

        // The token is checked before any session work, so a rejected token never calls prepare.
        // The message carries both the token and the uiTypes list for diagnosis.
        if (!request.token.isChallengeFlowStandard()) {
            throw InternalAuthenticationException(
                description = Application.dJzF(""),
                message = Application.dJzF("") + request.token + Application.dJzF("") + request.uiTypes,
            )
        }
        // Runs before collectChannelData, so the session is prepared before the callback calls
        // validate, keyGenerator and encrypt.
        session.prepare()

        // The lambda is handed to the collector and gets a ChannelDataBuilder, which
        // EncryptorConfigurer wraps to receive the key material.
        val interaction = channelProcessor.collectChannelData(
            challengeParams,
            channelParameters,
            { builder: ChannelDataBuilder ->
                val writer = EncryptorConfigurer(builder)
                // Authentication failures pass through; any other error becomes a protocol error
                try {
                    // The session is validated before the request fields are read, so a bad
                    // session fails first even when the public key or directory server is missing.
                    session.validate()
                    // A null public key ends the callback with an InternalAuthenticationException,
                    // which the first catch rethrows unchanged.
                    val publicKey = request.publicKey
                        ?: throw InternalAuthenticationException(
                            description = Application.dJzF(""),
                            message = Application.dJzF(""),
                        )
                    // Uses the first component of directoryServer as the transaction id; a null
                    // directoryServer is treated like a missing key.
                    val serverTransactionId = request.directoryServer?.first
                        ?: throw InternalAuthenticationException(
                            description = Application.dJzF(""),
                            message = Application.dJzF(""),
                        )
                    // Writes the session's own public key together with the payload that encrypt
                    // builds from the request key and the transaction id.
                    writer.invoke(
                        session.keyGenerator.publicKey(),
                        session.encrypt(publicKey, serverTransactionId),
                    )
                } catch (exception: AuthenticationException) {
                    // Rethrown as is so its specific error type survives, instead of being wrapped
                    // by the general catch below.
                    throw exception
                } catch (exception: Exception) {
                    // Any other failure, such as one from the key generator or encrypt, is wrapped
                    // with the original exception kept as its cause.
                    throw ThreeDsProtocolException(
                        message = Application.dJzF(""),
                        cause = exception,
                    )
                }
            },
        )
        // Stops here if the coroutine was cancelled while collecting, so no outcome is built for a
        // cancelled call.
        coroutineContext.ensureActive()

        when (interaction) {
            is InteractionResult.Failure -> {
                AuthenticationOutcome.ResultState(result = interaction.error)
            }

            is InteractionResult.Success -> {
                // The success value is a new AuthenticationRequest, which is routed by its own UI
                // types.
                processFlow(
                    challengeParams = challengeParams,
                    request = interaction.value,
                )
            }
        }
    } catch (exception: AuthenticationException) {
        AuthenticationOutcome.ResultState(result = exception.toAuthenticationError())
    }

    /**
     * Follows the same routing as runAuthentication but does no token check, and it does not catch
     * AuthenticationException.
     */
    suspend fun performInteraction(
        challengeParams: SdkConfig,
    ): AuthenticationOutcome {
        val interaction = interactionHandler.awaitInteraction(challengeParams)
        coroutineContext.ensureActive()
        return when (interaction) {
            is InteractionResult.Failure -> {
                AuthenticationOutcome.ResultState(result = interaction.error)
            }

            is InteractionResult.Success -> {
                processFlow(
                    challengeParams = challengeParams,
                    request = interaction.value,
                )
            }
        }
    }

    suspend fun finish(challengeParams: SdkConfig) {
        resultFinalizer.submitCompletion(challengeParams)
    }

    /**
     * Only a list of exactly one UI type is handled; for example [Challenge, Outcome] has size 2
     * and ends in the InternalError branch, as does an empty list.
     */
    suspend fun processFlow(
        challengeParams: SdkConfig,
        request: AuthenticationRequest,
    ): AuthenticationOutcome = with(request) {
        when (uiTypes.size) {
            1 -> when (uiTypes.first()) {
                AuthorisationUsageSpecific.Frictionless -> {
                    // Sends the same request back through runAuthentication, which repeats the
                    // token check and session preparation for a new round.
                    runAuthentication(
                        challengeParams = challengeParams,
                        request = request,
                    )
                }

                // These three types are not handled by this flow and end right away with an
                // InternalError.
                AuthorisationUsageSpecific.Acs,
                AuthorisationUsageSpecific.Decoupled,
                AuthorisationUsageSpecific.Other -> AuthenticationOutcome.ResultState(
                    result = AuthenticationError(
                        AuthenticationErrorType.InternalError,
                        Application.dJzF(""),
                        Application.dJzF(""),
                    ),
                )

                // The token check and session validation both run before an ErrorState is
                // returned; an AuthenticationException keeps its own error, and any other
                // exception becomes an InternalError built from its message.
                AuthorisationUsageSpecific.Error -> try {
                    if (!token.isChallengeFlowStandard()) {
                        throw InternalAuthenticationException(
                            description = Application.dJzF(""),
                            message = Application.dJzF("") + token + Application.dJzF("") + uiTypes,
                        )
                    }
                    session.validate()
                    AuthenticationOutcome.ErrorState(response = request)
                } catch (exception: AuthenticationException) {
                    AuthenticationOutcome.ResultState(result = exception.toAuthenticationError())
                } catch (exception: Exception) {
                    AuthenticationOutcome.ResultState(
                        result = AuthenticationError(
                            AuthenticationErrorType.InternalError,
                            Application.dJzF(""),
                            exception.getErrorMessage(),
                        ),
                    )
                }

                AuthorisationUsageSpecific.Challenge -> try {
                    // Requires exact equality with ReasonCodes.defaultCode rather than the
                    // isChallengeFlowStandard test used elsewhere.
                    if (token != ReasonCodes.defaultCode) {
                        throw InternalAuthenticationException(
                            description = Application.dJzF(""),
                            message = Application.dJzF("") + token + Application.dJzF("") + uiTypes,
                        )
                    }
                    AuthenticationOutcome.ChallengeState(response = request)
                } catch (exception: AuthenticationException) {
                    AuthenticationOutcome.ResultState(result = exception.toAuthenticationError())
                } catch (exception: Exception) {
                    AuthenticationOutcome.ResultState(
                        result = AuthenticationError(
                            AuthenticationErrorType.InternalError,
                            Application.dJzF(""),
                            exception.getErrorMessage(),
                        ),
                    )
                }

                AuthorisationUsageSpecific.Outcome -> AuthenticationOutcome.ResultState(
                    result = if (responseCode == TransStatus.Y) {
                        AuthenticationResult(
                            ResultType.Successful
                        )
                    } else {
                        AuthenticationFailed(
                            Application.dJzF("")
                        )
                    },
                )
            }

            else -> AuthenticationOutcome.ResultState(
                result = AuthenticationError(
                    AuthenticationErrorType.InternalError,
                    Application.dJzF(""),
                    Application.dJzF("") + uiTypes.size,
                ),
            )
        }
    }
}
