/*
 * Runs one 3-D Secure authentication in standalone mode: it builds a ThreeDsSdk from the
 * configuration's context, computes the authentication request parameters once, launches the
 * challenge screen and clears state on close. Most state is written into the shared
 * ChallengeViewModelFactory.instance rather than kept here, so other components read the same
 * session, transaction and challenge handler. The lazy parameters value starts the SDK, creates
 * the session and encrypts device data with the directory server key. doChallenge does not trigger
 * that lazy value, so the shared transaction and challenge handler are set only if
 * getAuthenticationRequestParameters ran first.
 */
package com.garvatro.threeds.standalone.api

import android.app.Activity
import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import com.garvatro.eventlogger.CheckoutEventLoggerExtensions
import com.garvatro.eventlogger.domain.model.MonitoringLevel
import com.garvatro.sessions.data.mapper.KeyMapper
import com.garvatro.threeds.Application
import com.garvatro.threeds.AuthenticationCallback
import com.garvatro.threeds.Environment
import com.garvatro.threeds.domain.model.AuthenticationError
import com.garvatro.threeds.domain.model.AuthenticationErrorType
import com.garvatro.threeds.domain.model.AuthenticationParameters
import com.garvatro.threeds.domain.model.ChannelDataBuilder
import com.garvatro.threeds.standalone.dochallenge.models.ChallengeParameters
import com.garvatro.threeds.standalone.dochallenge.models.InternalChallengeParameters
import com.garvatro.threeds.standalone.models.AuthenticationRequestParameters
import com.garvatro.threeds.standalone.models.StandaloneResult
import com.garvatro.threeds.standalone.models.ThreeDS2ServiceConfiguration
import com.garvatro.threeds.ui.Checkout3DSActivity
import com.garvatro.threedsobfuscation.BuildConfig
import com.garvatro.threedsobfuscation.AuthParams
import com.garvatro.threedsobfuscation.AuthenticationException
import com.garvatro.threedsobfuscation.AuthenticationResultReceiver
import com.garvatro.threedsobfuscation.AuthenticationResultReporter
import com.garvatro.threedsobfuscation.ChallengeViewModelFactory
import com.garvatro.threedsobfuscation.EncryptorConfigurer
import com.garvatro.threedsobfuscation.EventType
import com.garvatro.threedsobfuscation.InternalAuthenticationException
import com.garvatro.threedsobfuscation.ThreeDsEventLogger
import com.garvatro.threedsobfuscation.LogEventKind
import com.garvatro.threedsobfuscation.MonitoringEvent
import com.garvatro.threedsobfuscation.ProcessErrorException
import com.garvatro.threedsobfuscation.ThreeDsProtocolException
import com.garvatro.threedsobfuscation.ThreeDsSdk
import com.garvatro.threedsobfuscation.TransactionInfo
import com.garvatro.threedsobfuscation.toAuthenticationError
import com.garvatro.threedsobfuscation.toFailureResult
import java.security.PublicKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Because its state sits in a shared singleton, creating a second instance overwrites the first
 * one's sdkComponent.
 */
internal class DefaultTransaction(
    configuration: ThreeDS2ServiceConfiguration,
    environment: Environment,
    standaloneParametersMapper: Mapper<ChallengeParameters, InternalChallengeParameters>,
) : Transaction {

    private var configuration: ThreeDS2ServiceConfiguration = configuration
    private val standaloneParametersMapper: Mapper<ChallengeParameters, InternalChallengeParameters> = standaloneParametersMapper
    /**
     * Shared instance: every field written below is visible to other users of it, and close resets
     * them.
     */
    private val sessionState = ChallengeViewModelFactory.instance
    /**
     * Stays null when the configuration has no context; ensureSdkReady turns that case into a
     * ProcessErrorException.
     */
    private var sdk: ThreeDsSdk? = null
    /**
     * Always assigned a non-null AuthParams in init, so the ?.let blocks that use it always run.
     */
    private val sessionParameters: AuthParams?

    init {
        // Initialize SDK if context is available
        sdk = configuration.context?.let { context ->
            ThreeDsSdk(
                context,
                environment,
                configuration.locale,
                configuration.uiCustomization,
                configuration.appUri,
            ).also {
                // Launches a background coroutine that starts the SDK and logs its network
                // warnings without blocking construction.
                startEventLogging(it)
            }
        }
        // Written even when null, so an instance without a context clears an SDK left by an
        // earlier instance.
        sessionState.sdkComponent = sdk

        // Session secret and ID are left empty; only the configured scheme is used
        val scheme = configuration.configParameters.scheme
        // Its fields are copied positionally into AuthParams, whose fourth value comes from
        // Application.dJzF.
        val authParams = AuthenticationParameters("", "", scheme)
        sessionParameters = AuthParams(
            authParams.sessionSecret,
            authParams.sessionId,
            authParams.scheme,
            Application.dJzF("")
        )
    }

    /**
     * Precondition for any SDK work; the failure is logged against the configuration before
     * throwing. startSdk can run several times per instance: from the logging coroutine, from the
     * first parameters computation and from each doChallenge.
     */
    private fun ensureSdkReady() {
        // Report a missing context or SDK
        if (configuration.context == null || sdk == null) {
            val error = AuthenticationError(
                AuthenticationErrorType.AuthenticationProcessError,
                Application.dJzF(""),
                Application.dJzF("")
            )
            ThreeDsEventLogger.instance.logConfigurationError(configuration, error)
            throw ProcessErrorException(error.errorCode, error.errorDescription)
        }

        try {
            // The null check above guarantees this non-null assertion succeeds; startSdk failures
            // are logged and rethrown unchanged.
            sdk!!.startSdk()
        } catch (e: Exception) {
            ThreeDsEventLogger.instance.logConfigurationError(configuration, e.toAuthenticationError())
            throw e
        }
    }

    /**
     * Kotlin's default lazy is synchronized and caches only a successful result, so if this block
     * throws, the next access runs it again from the start.
     */
    private val authenticationRequestParameters: Lazy<AuthenticationRequestParameters> = lazy {
        ensureSdkReady()

        // The session is created from the first, second and fourth values, and the challenge
        // handler is bound to that same transaction.
        sessionParameters?.let {
            sessionState.setTimeOut(configuration.challengeTimeout)
            sessionState.sessionParameters = it
            sessionState.sdkComponent?.let { sdk ->
                val transaction = sdk.createSession(
                    it.firstValue,
                    it.secondValue,
                    it.fourthValue
                )
                sessionState.transaction = transaction
                sessionState.securityProvider = sdk.createChallengeHandler(transaction)
            }
            sessionState.setConfigParameters(configuration.configParameters)
        }

        val directoryServerID = configuration.configParameters.directoryServerData.directoryServerID
        // Read five times below but built only once; a null result makes every field fall back.
        val transactionInfo: Lazy<TransactionInfo?> = lazy {
            val keyMapper = KeyMapper()
            val securityProvider = sessionState.securityProvider
            securityProvider?.prepare()
            val directoryServerPublicKey =
                configuration.configParameters.directoryServerData.directoryServerPublicKey

            val channelDataBuilder: ChannelDataBuilder? = sdk?.channelDataBuilder
            val authenticationParameters = sessionState.transaction?.channelParameters
            // If the builder exists but no transaction was stored, this assertion throws
            // NullPointerException, which getAuthenticationRequestParameters returns as a Failure.
            channelDataBuilder?.withAuthenticationParameters(authenticationParameters!!)

            // Conversion happens outside the try, so a malformed key escapes without being wrapped
            // in ThreeDsProtocolException.
            val dsPublicKey: PublicKey = keyMapper.toPublicKey(directoryServerPublicKey)

            if (securityProvider != null) {
                val configurer = EncryptorConfigurer(channelDataBuilder)
                try {
                    securityProvider.validate()
                    // An empty directory server ID is rejected before any encryption is attempted.
                    if (directoryServerID.isEmpty()) {
                        throw InternalAuthenticationException(Application.dJzF(""), Application.dJzF(""))
                    }
                    if (dsPublicKey.equals("")) {
                        throw InternalAuthenticationException(Application.dJzF(""), Application.dJzF(""))
                    }
                    // The configurer receives the challenge handler's ephemeral public key and the
                    // device data encrypted for this directory server.
                    configurer.invoke(
                        securityProvider.keyGenerator.publicKey(),
                        securityProvider.encrypt(dsPublicKey, directoryServerID),
                    )
                } catch (exception: AuthenticationException) {
                    throw exception
                } catch (exception: Exception) {
                    // Any other failure is wrapped with the original exception kept as its cause;
                    // AuthenticationException passes through unchanged.
                    throw ThreeDsProtocolException(Application.dJzF(""), cause = exception)
                }
            }
            channelDataBuilder?.build()
        }
        // Nullable toString yields the text "null": with no transaction info, sdkTransactionId and
        // sdkAppId become "null", while the other three strings become "".
        AuthenticationRequestParameters(
            deviceData = transactionInfo.value?.description ?: "",
            sdkTransactionId = transactionInfo.value?.requestId.toString(),
            sdkAppId = transactionInfo.value?.sessionId.toString(),
            sdkReferenceNumber = transactionInfo.value?.title ?: "",
            sdkEphemeralPublicKey = transactionInfo.value?.name ?: "",
            messageVersion = configuration.configParameters.messageVersion,
        )
    }

    override fun getAuthenticationRequestParameters(): StandaloneResult<AuthenticationRequestParameters, AuthenticationError> {
        return try {
            // The value is read twice but computed once; a throw inside the lazy block is logged
            // and returned as a Failure instead of propagating.
            ThreeDsEventLogger.instance.logAuthenticationRequest(authenticationRequestParameters.value)
            StandaloneResult.Success(authenticationRequestParameters.value)
        } catch (e: Exception) {
            ThreeDsEventLogger.instance.logAuthenticationError(Application.dJzF(""), e.toAuthenticationError())
            StandaloneResult.Failure(e.toAuthenticationError())
        }
    }

    /**
     * Runs in GlobalScope, so it is not cancelled by close and outlives this transaction.
     */
    private fun startEventLogging(threeDsSdk: ThreeDsSdk) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Startup errors are only logged here, so warning collection below still runs
                // after a failed start.
                sdk!!.startSdk()
            } catch (e: Exception) {
                ThreeDsEventLogger.instance.logConfigurationError(configuration, e.toAuthenticationError())
            }

            with(CheckoutEventLoggerExtensions) {
                log {
                    with(ThreeDsEventLogger.instance) {
                        // Warnings collected from the SDK's network chain are logged under the
                        // WARNINGS kind.
                        logWarnings(
                            LogEventKind.WARNINGS,
                            threeDsSdk.networkChain.collectWarnings(-1L),
                        )
                    }
                }
            }
        }
    }

    /**
     * Logging is sent to a background coroutine, while the shared state is reset synchronously
     * before close returns.
     */
    override fun close() {
        GlobalScope.launch(Dispatchers.IO) {
            with(CheckoutEventLoggerExtensions) {
                log {
                    // The local processor is enabled only in debug builds.
                    if (BuildConfig.DEBUG) ThreeDsEventLogger.logger.enableLocalProcessor(MonitoringLevel.INFO)
                    ThreeDsEventLogger.instance.logEvents(MonitoringEvent(MonitoringLevel.INFO, EventType.LOGGING_STARTED))
                }
            }
        }
        sessionState.sdkComponent = null
        sessionState.sessionParameters = null
        // The lazy parameters stay cached, so a later getAuthenticationRequestParameters returns
        // earlier values without restoring these fields.
        sessionState.setTimeOut(-1)
        sessionState.transaction = null
        sessionState.securityProvider = null
    }

    override fun doChallenge(activity: Activity, challengeParameters: ChallengeParameters, callback: AuthenticationCallback) {
        // Reports to the caller's callback with an empty transaction ID.
        val reporter = AuthenticationResultReporter(
            transactionId = "",
            callback = callback,
        )
        // Mapping runs before the try, so a mapper exception reaches the caller instead of the
        // callback.
        val threedsParameters = standaloneParametersMapper.map(challengeParameters)

        try {
            ensureSdkReady()

            sessionParameters?.let { it ->
                val intent = Checkout3DSActivity.createIntent(
                    activity,
                    it,
                    AuthenticationResultReceiver(activity, reporter),
                    threedsParameters,
                )
                // NEW_TASK is set, so the challenge activity starts in a new task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Fade-in enter animation with no exit animation.
                val options = ActivityOptionsCompat.makeCustomAnimation(activity, android.R.anim.fade_in, 0)
                ThreeDsEventLogger.instance.logChallengeParameters(challengeParameters)
                activity.startActivity(intent, options.toBundle())
            }
        } catch (exception: Exception) {
            ThreeDsEventLogger.instance.logAuthenticationError(Application.dJzF(""), exception.toAuthenticationError())
            reporter.handleResult(exception.toAuthenticationError())
        }
    }
}
