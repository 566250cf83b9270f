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

class ThreeDsAuthenticator(
    private val session: AuthenticationSecurityProvider,
    private val channelParameters: AuthenticationChannelParameters,
    private val interactionHandler: InteractionAwaiter,
    private val channelProcessor: ChannelDataCollector,
    private val resultFinalizer: SessionCompleter,
) {

    suspend fun runAuthentication(
        challengeParams: SdkConfig,
        request: AuthenticationRequest,
    ): AuthenticationOutcome = try {

        if (!request.reasonCode.isChallengeFlowStandard()) {
            throw InternalAuthenticationException(
                error = Application.dJzF(""),
                data = Application.dJzF("") + request.reasonCode + Application.dJzF("") + request.authorisationUsages,
            )
        }
        session.initialize()

        val interaction = channelProcessor.collectChannelData(
            params = challengeParams,
            channelParameters = channelParameters,
            onChannelDataCollected = { builder: ChannelDataBuilder ->
                val writer = ChannelDataWriter(builder)
                // Authentication failures pass through; any other error becomes a protocol error
                try {
                    session.checkIntegrity()
                    val publicKey = request.acsPublicKey
                        ?: throw InternalAuthenticationException(
                            error = Application.dJzF(""),
                            data = Application.dJzF(""),
                        )
                    val serverTransactionId = request.transactionInfo?.serverTransactionId
                        ?: throw InternalAuthenticationException(
                            error = Application.dJzF(""),
                            data = Application.dJzF(""),
                        )
                    writer.invoke(
                        session.sdkKeys.exportPublicKey(),
                        session.encryptDeviceData(publicKey, serverTransactionId),
                    )
                } catch (exception: AuthenticationException) {
                    throw exception
                } catch (exception: Exception) {
                    throw ThreeDsProtocolException(
                        message = Application.dJzF(""),
                        cause = exception,
                    )
                }
            },
        )
        coroutineContext.ensureActive()

        when (interaction) {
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
    } catch (exception: AuthenticationException) {
        AuthenticationOutcome.ResultState(result = exception.toAuthenticationError())
    }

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

    suspend fun processFlow(
        challengeParams: SdkConfig,
        request: AuthenticationRequest,
    ): AuthenticationOutcome = with(request) {
        when (authorisationUsages.size) {
            1 -> when (authorisationUsages.first()) {
                AuthorisationUsageSpecific.Frictionless -> {
                    runAuthentication(
                        challengeParams = challengeParams,
                        request = request,
                    )
                }

                AuthorisationUsageSpecific.Acs,
                AuthorisationUsageSpecific.Decoupled,
                AuthorisationUsageSpecific.Other -> AuthenticationOutcome.ResultState(
                    result = AuthenticationError(
                        AuthenticationErrorType.InternalError,
                        Application.dJzF(""),
                        Application.dJzF(""),
                    ),
                )

                AuthorisationUsageSpecific.Error -> try {
                    if (!reasonCode.isChallengeFlowStandard()) {
                        throw InternalAuthenticationException(
                            error = Application.dJzF(""),
                            data = Application.dJzF("") + reasonCode + Application.dJzF("") + authorisationUsages,
                        )
                    }
                    session.checkIntegrity()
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
                    if (reasonCode != ReasonCodes.defaultCode) {
                        throw InternalAuthenticationException(
                            error = Application.dJzF(""),
                            data = Application.dJzF("") + reasonCode + Application.dJzF("") + authorisationUsages,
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
                    result = if (resultStatus == ResultStatus.Successful) {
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
                    Application.dJzF("") + authorisationUsages.size,
                ),
            )
        }
    }
}
