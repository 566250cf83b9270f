/*
 * Drives one challenge of a card authentication and publishes its progress through two LiveData
 * values. On creation it starts one of two flows: the polling flow, which asks statusPoller for an
 * outcome, or the parameters flow, which fetches challenge parameters. Both flows run on the
 * primary job, keep the FailedState set at start for at least minDurationMillis, and then hand the
 * outcome to dispatchResult. A timeout on the secondary job calls checkChallengeState, which ends
 * an unfinished flow with an error, while handleAuthResult cancels that timeout and finishes the
 * session.
 */
package com.garvatro.threedsobfuscation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garvatro.eventlogger.CheckoutEventLoggerExtensions
import com.garvatro.sessions.standalonedochallenge.data.ChallengeParametersTaskExecutor
import com.garvatro.threeds.Application
import com.garvatro.threeds.domain.model.AuthenticationChallengeResult
import com.garvatro.threeds.domain.model.AuthenticationError
import com.garvatro.threeds.domain.model.AuthenticationErrorType
import com.garvatro.threeds.domain.model.AuthenticationResult
import com.garvatro.threeds.domain.model.CancelChallengeRequest
import com.garvatro.threeds.domain.model.ChallengeErrorMessageType
import com.garvatro.threeds.domain.model.ChallengeRequest
import com.garvatro.threeds.domain.model.HtmlChallengeCompleteRequest
import com.garvatro.threeds.domain.model.InitialChallengeRequest
import com.garvatro.threeds.domain.model.NativeChallengeCompleteRequest
import com.garvatro.threeds.domain.model.OobChallengeCompleteRequest
import com.garvatro.threeds.domain.model.ResendChallengeRequest
import com.garvatro.threeds.domain.model.ThreeDS1ChallengeRequest
import com.garvatro.threeds.domain.model.UICustomization
import com.garvatro.threeds.domain.model.UiChallenge
import com.nimbusds.jose.util.Base64URL

import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * authenticator runs 3DS1 challenges. statusPoller, when present, selects the polling flow and is
 * told to finish at the end. parametersExecutor is used only by the parameters flow.
 */
internal class ThreeDsChallengeViewModel(
val customization: UICustomization?,
val locale: Locale,
private val sessionConfig: CardScheme?,
val session: AuthenticationSession,
private val challengeClient: ChallengeClient,
private val challengeMapper: ChallengeMapper,
private val authenticator: ChallengeResultMapper? = null,
val threeDs1Mapper: ChallengeResultService,
private val minDurationMillis: Long = 0L,
val timeoutMillis: Long = 0L,
private val retryDelayMillis: Long,
private val statusPoller: ThreeDsAuthenticator? = null,
private val parametersExecutor: ChallengeParametersTaskExecutor? = null
) : ViewModel() {

    /**
     * Both jobs are lazily created children of the viewModelScope job, so clearing the view model
     * cancels them, while cancelling either one leaves the scope and the other job running. A
     * cancelled job is never recreated, so coroutines launched on it later are cancelled at once.
     */
    private val primaryJob = lazy { Job(viewModelScope.coroutineContext[Job]) }
    private val secondaryJob = lazy { Job(viewModelScope.coroutineContext[Job]) }

    /**
     * uiState holds the state of the flow up to its final result. challengeStatus holds the
     * challenge to display and is reset to EMPTY when the timeout ends the flow.
     */
    val uiState = MutableLiveData<ChallengeState>()
    val challengeStatus = MutableLiveData<ChallengeStatus>()

    /**
     * setValue is used here and on the Main timeout path, while the IO flows use postValue in
     * dispatchResult. startPolling and startParametersFlow overwrite StartedState synchronously,
     * before any timeout can be scheduled.
     */
    init {
        uiState.value = ChallengeState.StartedState
        challengeStatus.value = ChallengeStatus.EmptyStatus.EMPTY
        if (statusPoller != null) {
            startPolling()
        } else {
            startParametersFlow()
        }
    }

    /**
     * An ErrorOutcome here carries a challenge to display and goes to challengeStatus through
     * toUiState. A SuccessOutcome carries the final result and goes to uiState as SuccessState.
     * postValue is used because the flows call this from Dispatchers.IO.
     */
    fun dispatchResult(outcome: ChallengeOutcome<*>) {
        when (outcome) {
            is ChallengeOutcome.ErrorOutcome -> {
                val mapped = toUiState(outcome.error, false)
                challengeStatus.postValue(mapped)
            }
            is ChallengeOutcome.SuccessOutcome -> {
                session.logState(Application.dJzF(""))
                uiState.postValue(ChallengeState.SuccessState(outcome.result))
            }
            else -> Unit
        }
    }

    /**
     * Runs on Main when the timeout fires. A SuccessState means the flow has already ended and
     * StartedState means no flow began, so in both cases it only logs and returns.
     */
    private suspend fun checkChallengeState() {
        val currentState = uiState.value
        if (currentState is ChallengeState.SuccessState || currentState is ChallengeState.StartedState) {
            ThreeDsEventLogger.logMessage(Application.dJzF("") + uiState.value)
            return
        }
        ThreeDsEventLogger.logMessage(Application.dJzF(""))
        // Stops the running flow so it cannot publish after the timeout result.
        if (getPrimaryJob().isActive) {
            getPrimaryJob().cancel(CancellationException(Application.dJzF("")))
        }
        // A session that still requires a challenge is only reset. Otherwise, when its challenge
        // state is a standard flow, launchCleanup sends the error message and finishes
        // authentication before the result is set.
        if (session.isChallengeRequired()) {
            resetSession()
        } else {
            val requestedState = session.challengeState
            if (requestedState != null && requestedState.isChallengeFlowStandard()) {
                launchCleanup()
            }
        }
        val error = AuthenticationError(
            errorType = AuthenticationErrorType.AuthenticationProcessError,
            errorCode = Application.dJzF("")
        )
        // Whatever stage was reached, the flow ends with an AuthenticationProcessError result, and
        // the displayed challenge is cleared.
        challengeStatus.value = ChallengeStatus.EmptyStatus.EMPTY
        uiState.value = ChallengeState.SuccessState(error)
    }

    /**
     * Builds the request for a user action from the session's current challenge parameters. Every
     * kind shares the six transaction fields; HtmlComplete adds the HTML data entry,
     * NativeComplete adds the data entry and whitelisting, and OobComplete adds whitelisting only.
     * mapChallengeResult then maps the ACS answer.
     */
    suspend fun sendChallengeRequest(state: ChallengeUserAction): ChallengeOutcome<*> {
        ThreeDsEventLogger.logMessage(Application.dJzF("") + state)
        val parameters = session.toChallengeParameters()
        val request: ChallengeRequest = when (state) {
            ChallengeUserAction.Initial -> InitialChallengeRequest(
                threeDSServerTransactionId = parameters.threeDsServerTransactionId,
                acsTransactionId = parameters.acsTransactionId,
                messageVersion = parameters.messageVersion,
                sdkTransactionId = parameters.sdkTransactionId,
                sdkCounterStoA = parameters.sdkCounterStoA,
                threeDsRequestorAppURL = parameters.threeDsRequestorAppURL
            )
            ChallengeUserAction.Cancel -> CancelChallengeRequest(
                threeDSServerTransactionId = parameters.threeDsServerTransactionId,
                acsTransactionId = parameters.acsTransactionId,
                messageVersion = parameters.messageVersion,
                sdkTransactionId = parameters.sdkTransactionId,
                sdkCounterStoA = parameters.sdkCounterStoA,
                threeDsRequestorAppURL = parameters.threeDsRequestorAppURL
            )
            ChallengeUserAction.Resend -> ResendChallengeRequest(
                threeDSServerTransactionId = parameters.threeDsServerTransactionId,
                acsTransactionId = parameters.acsTransactionId,
                messageVersion = parameters.messageVersion,
                sdkTransactionId = parameters.sdkTransactionId,
                sdkCounterStoA = parameters.sdkCounterStoA,
                threeDsRequestorAppURL = parameters.threeDsRequestorAppURL
            )
            is ChallengeUserAction.HtmlComplete -> HtmlChallengeCompleteRequest(
                threeDSServerTransactionId = parameters.threeDsServerTransactionId,
                acsTransactionId = parameters.acsTransactionId,
                messageVersion = parameters.messageVersion,
                sdkTransactionId = parameters.sdkTransactionId,
                sdkCounterStoA = parameters.sdkCounterStoA,
                threeDsRequestorAppURL = parameters.threeDsRequestorAppURL,
                challengeHTMLDataEntry = state.message
            )
            is ChallengeUserAction.NativeComplete -> NativeChallengeCompleteRequest(
                threeDSServerTransactionId = parameters.threeDsServerTransactionId,
                acsTransactionId = parameters.acsTransactionId,
                messageVersion = parameters.messageVersion,
                sdkTransactionId = parameters.sdkTransactionId,
                sdkCounterStoA = parameters.sdkCounterStoA,
                threeDsRequestorAppURL = parameters.threeDsRequestorAppURL,
                challengeDataEntry = state.message,
                whitelistingDataEntry = state.whitelisting
            )
            is ChallengeUserAction.OobComplete -> OobChallengeCompleteRequest(
                threeDSServerTransactionId = parameters.threeDsServerTransactionId,
                acsTransactionId = parameters.acsTransactionId,
                messageVersion = parameters.messageVersion,
                sdkTransactionId = parameters.sdkTransactionId,
                sdkCounterStoA = parameters.sdkCounterStoA,
                threeDsRequestorAppURL = parameters.threeDsRequestorAppURL,
                whitelistingDataEntry = state.whitelisting
            )
        }
        return mapChallengeResult(challengeClient.authenticate(request))
    }

    /**
     * A 3DS2 challenge becomes an ErrorOutcome for display, and a 3DS1 challenge becomes an
     * ErrorOutcome holding a Reference. A completed flow goes through handleAuthResult, which ends
     * the session.
     */
    private suspend fun mapChallengeResult(result: AuthenticationChallengeResult): ChallengeOutcome<*> {
        ThreeDsEventLogger.logMessage(Application.dJzF("") + result)
        session.logState(Application.dJzF(""))
        return when (result) {
            is AuthenticationChallengeResult.ThreeDS2ChallengeReceived -> {
                val outcome = when (val challenge = result.challenge) {
                    is UiChallenge.HtmlUiChallenge -> {
                        // The HTML and the optional refresh page arrive base64url-encoded; e.g.
                        // "PGI-" decodes to "<b>". A null acsHTMLRefresh stays null.
                        val html = Base64URL(challenge.challengeHTML).decodeToString()
                        val refresh = challenge.acsHTMLRefresh?.let { Base64URL(it).decodeToString() }
                        ThreeDsResult.Credentials(html, refresh)
                    }
                    is UiChallenge.NativeUiChallenge -> challengeMapper.mapChallenge(challenge)
                }
                ChallengeOutcome.ErrorOutcome(outcome)
            }
            is AuthenticationChallengeResult.ThreeDS1ChallengeReceived -> {
                val outcome = ThreeDsResult.Reference(result.challenge.acsUrl, result.challenge.challengeHTML)
                ChallengeOutcome.ErrorOutcome(outcome)
            }
            is AuthenticationChallengeResult.ChallengeFlowComplete -> {
                handleAuthResult(result.result)
            }
        }
    }

    /**
     * Schedules a seven-minute timeout (420000 ms), stores the response in the session, and runs
     * the 3DS1 challenge through authenticator, with the first link as acsUrl and the second as
     * termUrl. authenticator is required; when it is null, the !! throws NullPointerException.
     */
    private suspend fun startChallenge(response: AuthenticationRequest): ChallengeOutcome<*> {
        ThreeDsEventLogger.logMessage(Application.dJzF(""))
        scheduleTimeout(TimeUnit.MINUTES.toMillis(7L))
        session.applyResponse(response)
        return authenticator?.let {
            val result = it.awaitChallengeResult(
                ThreeDS1ChallengeRequest(
                    acsUrl = response.links?.first,
                    paReq = response.pareq,
                    md = response.threeDSServerTransactionId,
                    termUrl = response.links?.second
                )
            )
            this.mapChallengeResult(result)
        }!!
    }

    /**
     * AuthResult.Completed is the only case, so the destructuring always applies.
     */
    suspend fun reportChallengeError(authResult: AuthResult) : ChallengeOutcome<*> {
        ThreeDsEventLogger.logMessage(Application.dJzF("") + authResult)
        val (errorCode, errorDetails, cause) = when (authResult) {
            is AuthResult.Completed -> authResult
        }
        // A null error code is replaced by a fixed identifier before it goes into the detail text.
        val detailsCode = if (errorCode == null) Application.dJzF("") else errorCode
        val unknownMsg = Application.dJzF("") + detailsCode + Application.dJzF("") + errorDetails + "\""
        val payload = ErrorDetails(
            errorDescription = Application.dJzF(""),
            errorDetail = unknownMsg,
            errorCode = Application.dJzF(""),
            messageType = ChallengeErrorMessageType.CHALLENGE_RESPONSE,
        )
        // The logged exception supplies, in order, the details of the error message sent to the
        // ACS and the fallback result that ends the flow.
        val error = CheckoutEventLoggerExtensions.log(ThreeDsDetailedException(Application.dJzF(""), payload, cause, null)) {
            ThreeDsEventLogger.logException(Application.dJzF(""), it)
        }
        val request = challengeMapper.createChallengeError(session.toChallengeParameters(), error.details)
        challengeClient.handleChallengeError(request)
        return handleAuthResult(error.toAuthenticationErrorFallback())
    }

    /**
     * Cancels the timeout first so it cannot end a flow that has already finished, then finishes
     * the session. dispatchResult publishes the returned SuccessOutcome to uiState.
     */
    suspend fun handleAuthResult(authResult: AuthenticationResult): ChallengeOutcome<*> {
        cancelJob()
        finishAuthentication()
        return ChallengeOutcome.SuccessOutcome(authResult)
    }

    /**
     * coroutineScope waits for the finish call, and NonCancellable lets that call complete even
     * when the caller is cancelled, so the session is reset only after statusPoller.finish
     * returns. Without a poller, only the reset runs.
     */
    private suspend fun finishAuthentication() {
        statusPoller?.let {
            coroutineScope {
                launch(Dispatchers.IO + NonCancellable) {
                    it.finish(session.config)
                }
            }
        }
        resetSession()
    }

    // Runs checkChallengeState once the given delay has passed, unless the secondary job is cancelled first.
    private fun scheduleTimeout(delayMillis: Long) {
        ThreeDsEventLogger.logMessage(Application.dJzF("") + delayMillis + Application.dJzF(""))
        // Main is used because checkChallengeState reads and sets LiveData values directly.
        viewModelScope.launch(getSecondaryJob() + Dispatchers.Main) {
            delay(delayMillis)
            checkChallengeState()
        }
    }

    /**
     * Only the timeout job is cancelled; the primary flow keeps running.
     */
    fun cancelJob() {
        ThreeDsEventLogger.logMessage(Application.dJzF(""))
        if (getSecondaryJob().isActive) {
            getSecondaryJob().cancel(CancellationException(Application.dJzF("")))
        }
    }

    fun getPrimaryJob(): CompletableJob = this.primaryJob.value

    /**
     * Sends the preset error message to the ACS and then finishes authentication on IO. The
     * enclosing coroutineScope makes the caller wait for both steps, and NonCancellable keeps them
     * running even if the timeout coroutine is cancelled.
     */
    private suspend fun launchCleanup() {
        coroutineScope {
            val coroutineScope = this
            coroutineScope.launch(Dispatchers.IO + NonCancellable) {
                val challengeRequest = challengeMapper.createChallengeError(session.toChallengeParameters(),
                    ErrorDetails.ErrorPresets.SECONDARY)
                challengeClient.handleChallengeError(challengeRequest)
                finishAuthentication()
            }
        }
    }

    private fun getSecondaryJob(): CompletableJob = this.secondaryJob.value

    fun resetSession() {
        session.reset()
        // Logs the session state right after the reset.
        session.logState(Application.dJzF(""))
    }

    /**
     * Sets the FailedState, then asks statusPoller for an outcome on IO under the primary job, so
     * that a timeout can cancel the flow.
     */
    private fun startPolling() {
        ThreeDsEventLogger.logMessage(Application.dJzF(""))
        uiState.value = ChallengeState.FailedState(sessionConfig, true)
        if (statusPoller != null) {
            viewModelScope.launch(getPrimaryJob() + Dispatchers.IO) {
                val outcome: ChallengeOutcome<*>
                val minDurationMillis = this@ThreeDsChallengeViewModel.minDurationMillis
                val startTime = System.currentTimeMillis()
                val interaction = statusPoller.performInteraction(session.config)
                session.logState(Application.dJzF(""))
                // A ChallengeState response starts the 3DS1 path. An ErrorState response schedules
                // a retryDelayMillis timeout, is applied to the session and sends the Initial 3DS2
                // request. A ResultState ends the flow directly.
                when (interaction) {
                    is AuthenticationOutcome.ChallengeState -> {
                        outcome = this@ThreeDsChallengeViewModel.startChallenge(interaction.response)
                    }
                    is AuthenticationOutcome.ErrorState -> {
                        ThreeDsEventLogger.logMessage(Application.dJzF(""))
                        scheduleTimeout(this@ThreeDsChallengeViewModel.retryDelayMillis)
                        session.applyResponse(interaction.response)
                        outcome = sendChallengeRequest(ChallengeUserAction.Initial)
                    }
                    is AuthenticationOutcome.ResultState -> {
                        outcome = handleAuthResult(interaction.result)
                    }
                }
                // Keep the loading state for at least minDurationMillis before publishing the outcome.
                val elapsed = System.currentTimeMillis() - startTime
                // E.g. with minDurationMillis 2000 and an interaction taking 500 ms, the result
                // waits 1500 ms more; at 2500 ms the remainder is negative and the result is
                // published at once.
                val remainingDelay = minDurationMillis - elapsed
                if (remainingDelay > 0) {
                    delay(remainingDelay)
                }
                dispatchResult(outcome)
            }
        }
    }

    /**
     * Fetches challenge parameters through parametersExecutor. Without an executor the outcome is
     * null, and after the minimum delay nothing is published.
     */
    private fun startParametersFlow() {
        ThreeDsEventLogger.logMessage(Application.dJzF(""))
        uiState.value = ChallengeState.FailedState(sessionConfig, true)
        viewModelScope.launch(getPrimaryJob() + Dispatchers.IO) {
            val outcome: ChallengeOutcome<*>?
            val minDuration = minDurationMillis
            val startTime = System.currentTimeMillis()

            session.logState(Application.dJzF(""))

            outcome = parametersExecutor?.let {
                when (val result = it.getChallengeParametersResult()) {
                    is NetworkResult.Success -> {
                        val params = result.value
                        ThreeDsEventLogger.logMessage(Application.dJzF(""))
                        // The timeout is armed before the session is filled, so a stalled request
                        // still ends after retryDelayMillis.
                        scheduleTimeout(retryDelayMillis)

                        // These fields are set before sendChallengeRequest, which reads the
                        // session through toChallengeParameters.
                        session.challengeState = params.protocolVersion
                        session.sdkTransactionRef = params.threeDsServerTransactionId
                        session.acsTransactionId = params.acsTransactionId
                        session.acsPublicKey = params.acsPublicKey
                        session.acsReferenceNumber = params.acsUrl
                        session.initialized = true

                        sendChallengeRequest(ChallengeUserAction.Initial)
                    }
                    is NetworkResult.Failure -> {
                        // A failed fetch becomes an authentication error that ends the flow
                        // through handleAuthResult.
                        val error = result.error.toAuthenticationError()
                        handleAuthResult(error)
                    }
                }
            }

            // Keep the loading state for at least minDurationMillis before publishing the outcome.
            val elapsed = System.currentTimeMillis() - startTime
            val remainingDelay = minDuration - elapsed
            if (remainingDelay > 0) {
                delay(remainingDelay)
            }

            outcome?.let { dispatchResult(it) }
        }
    }

}
