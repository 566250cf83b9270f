/*
 * Holds the state for one challenge and turns it into a ThreeDsChallengeViewModel for
 * ViewModelProvider. Callers set the SDK first, then call initialise, which stores the session
 * parameters and, when an SDK is present, creates the session and its security provider. Config,
 * challenge parameters and time-out arrive through their own setters. create hands off to
 * buildChallengeViewModel, which requires every piece to be set and wires them into the view
 * model. The single shared instance in the companion keeps this state between calls until reset
 * clears part of it.
 */
package com.garvatro.threedsobfuscation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvatro.sessions.standalonedochallenge.data.ChallengeParametersTaskExecutor
import com.garvatro.sessions.standalonedochallenge.models.RequestChallengeParameters
import com.garvatro.threeds.Application
import com.garvatro.threeds.domain.model.AuthenticationChannelParameters
import com.garvatro.threeds.standalone.api.StandaloneAuthenticationDetails
import com.garvatro.threeds.standalone.dochallenge.models.InternalChallengeParameters
import com.garvatro.threeds.standalone.models.ConfigParameters
import java.util.concurrent.TimeUnit

internal class ChallengeViewModelFactory : ViewModelProvider.Factory, StandaloneAuthenticationDetails {

    var sessionParameters: AuthParams? = null

    /**
     * Measured in minutes; it is -1 until setTimeOut is called and again after reset.
     */
    private var timeOut = -1

    var transaction: AuthenticationSession? = null

    var securityProvider: AuthenticationSecurityProvider? = null

    var sdkComponent: ThreeDsSdk? = null

    /**
     * Being lateinit, it makes buildChallengeViewModel throw if setConfigParameters was never
     * called; reset does not clear it.
     */
    private lateinit var configParameters: ConfigParameters

    /**
     * reset does not clear this, so it carries over to the next build unless it is replaced.
     */
    private var challengeParameters: InternalChallengeParameters? = null

    /**
     * JvmName keeps this method from clashing on the JVM with the setter generated for the
     * sdkComponent property.
     */
    @JvmName("setSdkComponentValue")
    fun setSdkComponent(sdkComponent: ThreeDsSdk?) {
        this.sdkComponent = sdkComponent
    }

    override val authenticationSecurityProvider: AuthenticationSecurityProvider?
        get() = securityProvider

    override fun initialise(sessionParameters: AuthParams) {
        this.sessionParameters = sessionParameters
        // With no SDK set, only the parameters are stored, and transaction and securityProvider
        // keep their earlier values.
        sdkComponent?.let { sdk ->
            val session = sdk.createSession(
                apiKey = sessionParameters.firstValue,
                requestId = sessionParameters.secondValue,
                dsTransId = sessionParameters.fourthValue,
            )
            transaction = session
            securityProvider = sdk.createChallengeHandler(session)
        }
    }

    override fun reset() {
        sdkComponent = null
        sessionParameters = null
        timeOut = -1
        transaction = null
        securityProvider = null
    }

    override fun setConfigParameters(configParameters: ConfigParameters) {
        this.configParameters = configParameters
    }

    override fun setInternalChallengeParameters(challengeParameters: InternalChallengeParameters?) {
        this.challengeParameters = challengeParameters
    }

    override fun setTimeOut(timeOut: Int) {
        this.timeOut = timeOut
    }

    override fun getAuthenticationChannelParameters(): AuthenticationChannelParameters {
        // Throws NullPointerException when no session exists or the session has no channel
        // parameters.
        return transaction?.channelParameters!!
    }

    override fun getSdkTransactionId(): String {
        // Gives the string "null" rather than throwing when no session exists.
        return transaction?.sdkTransactionId.toString()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself also gets
        // the challenge view model.
        if (modelClass.isAssignableFrom(ThreeDsChallengeViewModel::class.java)) {
            return buildChallengeViewModel() as T
        }
        throw IllegalArgumentException(Application.dJzF("") + modelClass)
    }

    fun buildChallengeViewModel(): ThreeDsChallengeViewModel {
        // Each check throws before anything is built, so the view model is never handed a partial
        // set of dependencies.
        val sdk = sdkComponent ?: throw InvalidStateException(
            code = Application.dJzF(""),
            message = Application.dJzF(""),
        )
        val validatedSessionParameters = requireNotNull(sessionParameters) { Application.dJzF("") }
        val validateConfigParameters = configParameters
        val validatedChallengeParameters = requireNotNull(challengeParameters) { Application.dJzF("") }
        val validatedTransaction = requireNotNull(transaction) { Application.dJzF("") }
        val validatedSecurityProvider = requireNotNull(securityProvider) { Application.dJzF("") }
        // Matches thirdValue against the enum names without regard to case; the result is null
        // when no name matches.
        val cardScheme = CardScheme.values().firstOrNull { it.name.equals(validatedSessionParameters.thirdValue, true) }
        // timeOut is in minutes, so a value of 5 gives 300000 ms.
        val timeout = TimeUnit.MINUTES.toMillis(timeOut.toLong())
        val challengeInteractor = ChallengeInteractor(validatedSecurityProvider)
        return ThreeDsChallengeViewModel(
            customization = sdk.uiCustomization,
            locale = sdk.locale,
            sessionConfig = cardScheme,
            session = validatedTransaction,
            challengeClient = ChallengeClient(validatedTransaction, challengeInteractor),
            challengeMapper = sdk.challengeMapper,
            threeDs1Mapper = sdk.challengeResultService,
            minDurationMillis = 2000L,
            retryDelayMillis = 1000L,
            timeoutMillis = timeout,
            parametersExecutor = ChallengeParametersTaskExecutor(
                RequestChallengeParameters(
                    validateConfigParameters.messageVersion,
                    validateConfigParameters.directoryServerData.directoryServerRootCertificates,
                    validatedChallengeParameters.threeDSServerTransactionID,
                    validatedChallengeParameters.acsTransactionID,
                    validatedChallengeParameters.acsRefNumber,
                    validatedChallengeParameters.acsSignedContent,
                ),
                sdk.config,
                ReasonCodes.knownCodes,
                Application.dJzF(""),
            ),
        )
    }

    companion object {
        /**
         * There is one shared instance, so every caller reads and changes the same state.
         */
        @JvmField
        val instance = ChallengeViewModelFactory()
    }
}
