/*
 * Turns SDK activity into monitoring events and messages for one shared CheckoutEventLogger. Each
 * event method builds a map of the values it needs, drops null entries with filterNotNullValues,
 * and hands the result to logEvents, while the addMetadata calls set logger metadata outside the
 * event maps. enableRemoteLogging swaps the logger instance, so metadata added before that call
 * stays on the previous instance.
 */
package com.garvatro.threedsobfuscation

import android.content.Context
import com.garvatro.eventlogger.CheckoutEventLogger
import com.garvatro.eventlogger.domain.model.Event
import com.garvatro.eventlogger.domain.model.MessageEvent
import com.garvatro.eventlogger.domain.model.MonitoringLevel
import com.garvatro.eventlogger.domain.model.RemoteProcessorConfig
import com.garvatro.eventlogger.domain.model.RemoteProcessorMetadata
import com.garvatro.threeds.Application
import com.garvatro.threeds.Environment
import com.garvatro.threeds.domain.model.AuthenticationError
import com.garvatro.threeds.domain.model.AuthenticationResult
import com.garvatro.threeds.standalone.dochallenge.models.ChallengeParameters
import com.garvatro.threeds.standalone.models.AuthenticationRequestParameters
import com.garvatro.threeds.standalone.models.ThreeDS2ServiceConfiguration
import java.util.UUID

internal object ThreeDsEventLogger {

    /**
     * Gives Java callers a static accessor to the object.
     */
    @JvmStatic
    val instance: ThreeDsEventLogger get() = this

    /**
     * Kept replaceable so enableRemoteLogging can swap in a logger built with an API key; debug
     * builds also log locally at DEBUG level.
     */
    @JvmField
    var logger: CheckoutEventLogger = CheckoutEventLogger(Application.dJzF("")).apply {
        if (BuildConfig.DEBUG) {
            enableLocalProcessor(MonitoringLevel.DEBUG)
        }
    }

    /**
     * Writes the same event as logAuthenticationResult, except that debug builds first re-enable
     * local output at INFO.
     */
    fun logFinalResult(result: AuthenticationResult) {
        if (BuildConfig.DEBUG) logger.enableLocalProcessor(MonitoringLevel.INFO)

        val resultMap = result.toEventMap()
        val status = result.getTransactionStatus()

        // A null status is dropped rather than logged, so the event may hold only the result map.
        val data = mutableMapOf<String, Any?>()
            .apply {
                put(Application.dJzF(""), resultMap)
                put(Application.dJzF(""), status)
            }
            .filterNotNullValues()

        logEvents(MonitoringEvent(MonitoringLevel.INFO, EventType.AUTH_RESULT, data))
    }

    fun logAuthenticationError(message: String, error: AuthenticationError) {
        if (BuildConfig.DEBUG) logger.enableLocalProcessor(MonitoringLevel.ERROR)

        val data = mutableMapOf<String, Any?>()
            .apply {
                put(Application.dJzF(""), error.toEventMap())
                // A null or empty error description falls back to the caller's message; e.g.
                // errorDescription null with message "timeout" logs "timeout".
                put(Application.dJzF(""), if (error.errorDescription.isNullOrEmpty()) message else error.errorDescription)
            }
            .filterNotNullValues()

        logEvents(MonitoringEvent(MonitoringLevel.ERROR, EventType.AUTH_ERROR, data))
    }

    /**
     * Logs a configuration that failed, together with its error; debug builds re-enable local
     * output at ERROR first.
     */
    fun logConfigurationError(
        configuration: ThreeDS2ServiceConfiguration,
        error: AuthenticationError
    ) {
        if (BuildConfig.DEBUG) logger.enableLocalProcessor(MonitoringLevel.ERROR)

        val data = mutableMapOf<String, Any?>()
            .apply {
                put(Application.dJzF(""), configuration.locale.toString())
                // The UI customization is mapped only when the configuration has a context;
                // otherwise the entry is null and is dropped.
                put(
                    Application.dJzF(""),
                    configuration.context?.let { CustomizationMapper(it).mapUi(configuration.uiCustomization) }
                )
                put(Application.dJzF(""), configuration.configParameters)
                put(Application.dJzF(""), configuration.appUri.toString())
                put(Application.dJzF(""), error.toEventMap())
                put(Application.dJzF(""), error.errorDescription)
                put(Application.dJzF(""), error.errorType)
            }
            .filterNotNullValues()

        logEvents(MonitoringEvent(MonitoringLevel.ERROR, EventType.AUTH_ERROR, data))
    }

    /**
     * Logs the device data, SDK identifiers, ephemeral public key and message version of an
     * authentication request; debug builds re-enable local output at INFO first.
     */
    fun logAuthenticationRequest(
        requestParameters: AuthenticationRequestParameters
    ) {
        if (BuildConfig.DEBUG) logger.enableLocalProcessor(MonitoringLevel.INFO)

        val data = mutableMapOf<String, Any?>()
            .apply {
                put(Application.dJzF(""), requestParameters.deviceData)
                put(Application.dJzF(""), requestParameters.sdkTransactionId)
                put(Application.dJzF(""), requestParameters.sdkAppId)
                put(Application.dJzF(""), requestParameters.sdkReferenceNumber)
                put(Application.dJzF(""), requestParameters.sdkEphemeralPublicKey)
                put(Application.dJzF(""), requestParameters.messageVersion)
            }
            .filterNotNullValues()

        logEvents(MonitoringEvent(MonitoringLevel.INFO, EventType.AUTH_REQUEST, data))
    }

    fun logAuthenticationResult(result: AuthenticationResult) {
        val resultMap = result.toEventMap()
        val status = result.getTransactionStatus()

        val data = mutableMapOf<String, Any?>()
            .apply {
                put(Application.dJzF(""), resultMap)
                put(Application.dJzF(""), status)
            }
            .filterNotNullValues()

        logEvents(MonitoringEvent(MonitoringLevel.INFO, EventType.AUTH_RESULT, data))
    }

    /**
     * Records an SDK start from a ThreeDsSdk, mapping its UI customization with its application
     * context.
     */
    fun logNetworkCall(data: ThreeDsSdk) {
        val sdkData = mutableMapOf<String, Any?>()
            .apply {
                put(Application.dJzF(""), data.locale.toString())
                put(
                    Application.dJzF(""),
                    CustomizationMapper(data.secureApplicationContext).mapUi(data.uiCustomization)
                )
                put(Application.dJzF(""), data.appUrl.toString())
            }
            .filterNotNullValues()
        logEvents(MonitoringEvent(MonitoringLevel.INFO, EventType.SDK_START, sdkData))
    }

    /**
     * fourthValue and secondValue become logger metadata, and thirdValue is the only entry of the
     * TRANSACTION event.
     */
    fun logTransaction(transactionStatusData: AuthParams) {
        logger.addMetadata(Application.dJzF(""), transactionStatusData.fourthValue)
        logger.addMetadata(Application.dJzF(""), transactionStatusData.secondValue)
        val data = mapOf(
            Application.dJzF("") to transactionStatusData.thirdValue
        )
        logEvents(MonitoringEvent(MonitoringLevel.INFO, EventType.TRANSACTION, data))
    }

    /**
     * Success results log at INFO with status and transaction id; errors log at ERROR with request
     * id, type and codes. Each set is nested under one key.
     */
    fun logSdkEvent(result: ThreeDSChallengeResult) {
        val logLevel: MonitoringLevel
        val data: Map<String, Any?>

        when (result) {
            is ThreeDSChallengeResult.SuccessResult -> {
                logLevel = MonitoringLevel.INFO
                data = mapOf(
                    Application.dJzF("") to mutableMapOf<String, Any?>()
                        .apply {
                            put(Application.dJzF(""), result.status)
                            put(Application.dJzF(""), result.transactionId)
                        }
                        .filterNotNullValues()
                )
            }
            is ThreeDSChallengeResult.ErrorResult -> {
                logLevel = MonitoringLevel.ERROR
                data = mapOf(
                    Application.dJzF("") to mutableMapOf<String, Any?>()
                        .apply {
                            put(Application.dJzF(""), result.requestId)
                            put(Application.dJzF(""), result.errorType)
                            put(Application.dJzF(""), result.errorCodes)
                        }
                        .filterNotNullValues()
                )
            }
        }
        logEvents(MonitoringEvent(logLevel, EventType.SDK_EVENT, data))
    }

    /**
     * Emits a WARNING_SUMMARY event and then one WARN event per warning, all in one logEvents
     * call; e.g. two warnings give three events with the summary first. The phase is logged
     * lowercased, so SESSION_WARNINGS becomes "session_warnings".
     */
    fun logWarnings(
        securityChecksPhase: LogEventKind,
        warningReport: WarningReport
    ) {
        val events = mutableListOf<MonitoringEvent>()
        val warningSummaryEventParameters = mapOf(
            Application.dJzF("") to warningReport.warnings.size,
            Application.dJzF("") to securityChecksPhase.toString().lowercase(),
            Application.dJzF("") to warningReport.challengeRequired
        )
        events.add(MonitoringEvent(
            MonitoringLevel.INFO,
            EventType.WARNING_SUMMARY,
            warningSummaryEventParameters,
        ))

        for (warning in warningReport.warnings) {
            val warningEventParameters = mapOf(
                Application.dJzF("") to mapOf(
                    Application.dJzF("") to warning.id,
                    Application.dJzF("") to warning.message,
                    Application.dJzF("") to warning.severity.name
                )
            )
            events.add(MonitoringEvent(
                MonitoringLevel.WARN,
                EventType.WARNING,
                warningEventParameters,
            ))
        }

        logEvents(*events.toTypedArray())
    }

    /**
     * Logs the ACS's challenge response together with the given response code; null fields of the
     * response are dropped.
     */
    fun logAcsResponse(challengeData: ChallengeUiData, responseCode: Int) {
        val data = mutableMapOf<String, Any?>()
            .apply {
                put(Application.dJzF(""), challengeData.acsUiType)
                put(Application.dJzF(""), challengeData.oobAppUrl)
                put(Application.dJzF(""), challengeData.challengeCompletionIndicator)
                put(Application.dJzF(""), challengeData.transStatus)
                put(Application.dJzF(""), challengeData.toChallengeAvailabilityMap())
                put(Application.dJzF(""), responseCode)
            }
            .filterNotNullValues()

        logEvents(MonitoringEvent(MonitoringLevel.INFO, EventType.ACS_RESPONSE, data))
    }

    /**
     * The caller chooses the event type. Null fields of the message are dropped from the inner map
     * and a null statusCode from the outer map; the inner map is kept even when it ends up empty.
     */
    fun logAcsError(acsErrorMessage: AcsErrorMessage, statusCode: Int?, eventType: EventType) {
        val acsErrorMessageData = mapOf(
            Application.dJzF("") to acsErrorMessage.errorCode,
            Application.dJzF("") to acsErrorMessage.errorComponent,
            Application.dJzF("") to acsErrorMessage.errorDescription,
            Application.dJzF("") to acsErrorMessage.errorDetail,
            Application.dJzF("") to acsErrorMessage.errorMessageType,
            Application.dJzF("") to acsErrorMessage.messageType,
            Application.dJzF("") to acsErrorMessage.messageVersion,
        ).filterNotNullValues()

        val data = mapOf(
            Application.dJzF("") to acsErrorMessageData,
            Application.dJzF("") to statusCode
        ).filterNotNullValues()
        
        logEvents(MonitoringEvent(MonitoringLevel.ERROR, eventType, data))
    }

    /**
     * The session secret becomes logger metadata before the SDK_START event. As in
     * logConfigurationError, the UI customization is mapped only when a context is present.
     */
    fun logSessionStart(configuration: ThreeDS2ServiceConfiguration, sessionSecret: UUID) {
        if (BuildConfig.DEBUG) logger.enableLocalProcessor(MonitoringLevel.INFO)

        logger.addMetadata(Application.dJzF(""), sessionSecret.toString())

        val data = mutableMapOf<String, Any?>()
            .apply {
                put(Application.dJzF(""), configuration.locale.toString())
                put(
                    Application.dJzF(""),
                    configuration.context?.let { CustomizationMapper(it).mapUi(configuration.uiCustomization) }
                )
                put(Application.dJzF(""), configuration.configParameters)
                put(Application.dJzF(""), configuration.appUri.toString())
            }
            .filterNotNullValues()

        logEvents(MonitoringEvent(MonitoringLevel.INFO, EventType.SDK_START, data))
    }

    /**
     * Logs the counter, the cancel and resend flags and the availability map of a request sent to
     * the ACS.
     */
    fun logChallengeInfo(challengeRequest: AcsChallengeRequest) {
        val data = mutableMapOf<String, Any?>()
            .apply {
                put(Application.dJzF(""), challengeRequest.sdkCounter)
                put(Application.dJzF(""), challengeRequest.challengeCancel)
                put(Application.dJzF(""), challengeRequest.resendChallenge)
                put(Application.dJzF(""), challengeRequest.toRequestorAvailabilityMap())
            }
            .filterNotNullValues()

        logEvents(MonitoringEvent(MonitoringLevel.INFO, EventType.CHALLENGE_REQUEST, data))
    }

    /**
     * Logs an error-level message with the exception; logMessage folds the exception into the text
     * and the metadata.
     */
    fun logException(message: String, throwable: Throwable?) {
        logMessage(
            tag = Application.dJzF(""),
            message = message,
            logLevel = MonitoringLevel.ERROR,
            throwable = throwable
        )
    }

    /**
     * The parameters go to logger metadata only; the CHALLENGE_PARAMETERS event carries no data.
     */
    fun logChallengeParameters(parameters: ChallengeParameters) {
        if (BuildConfig.DEBUG) logger.enableLocalProcessor(MonitoringLevel.INFO)

        logger.addMetadata(Application.dJzF(""), parameters.threeDSServerTransactionID)
        logger.addMetadata(Application.dJzF(""), parameters.acsTransactionID)
        logger.addMetadata(Application.dJzF(""), parameters.acsRefNumber)
        logger.addMetadata(Application.dJzF(""), parameters.acsSignedContent)

        logEvents(MonitoringEvent(MonitoringLevel.INFO, EventType.CHALLENGE_PARAMETERS))
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun enableRemoteLogging(context: Context, environment: Environment, apiKey: String) {
        logger = CheckoutEventLogger(apiKey).apply {
            if (BuildConfig.DEBUG) {
                enableLocalProcessor(MonitoringLevel.DEBUG)
            }
        }

        val env = when (environment) {
            Environment.SANDBOX -> com.garvatro.eventlogger.Environment.SANDBOX
            Environment.PRODUCTION -> com.garvatro.eventlogger.Environment.PRODUCTION
        }

        env?.let {
            val systemLibraryName = when (environment) {
                Environment.SANDBOX -> Application.dJzF("")
                Environment.PRODUCTION -> Application.dJzF("")
            }
            val systemLibraryVersion = Application.dJzF("")

            val customData = RemoteProcessorMetadata.from(
                context = context,
                systemLibraryName = systemLibraryName,
                systemLibraryVersion = systemLibraryVersion,
                appIdentifier = Application.dJzF("")
            )

            val config = RemoteProcessorConfig(
                environment = env,
                isOriginOnWhitelist = false
            )

            logger.enableRemoteProcessor(config, customData)
        }
    }

    /**
     * Builds one MessageEvent. With a throwable, its messages are appended to the text through
     * appendErrorMessages. The metadata comes from throwable.toAuthenticationErrorCodeMap(), which
     * is called even when throwable is null.
     */
    fun logMessage(message: String, tag: String = Application.dJzF(""), logLevel: MonitoringLevel = MonitoringLevel.DEBUG, throwable: Throwable? = null) {
        val data = throwable.toAuthenticationErrorCodeMap()

        val message = if (throwable != null) StringBuilder(message).apply { throwable.appendErrorMessages(this) }.toString() else message

        val messageEvent = MessageEvent(logLevel, tag, message, throwable, metadata = data)

        logger.logEvent(messageEvent)
    }

    /**
     * A prefix is joined with a single space, so prefix "Net" and message "ok" log "Net ok"; a
     * null prefix leaves the message unchanged.
     */
    fun logDebug(message: String, throwable: Throwable? = null, prefix: String? = null) {
        logMessage(
            tag = Application.dJzF(""),
            message = prefix?.let { "$prefix $message" } ?: message,
            logLevel = MonitoringLevel.DEBUG,
            throwable = throwable
        )
    }

    /**
     * All events go to the current logger in a single call.
     */
    fun logEvents(vararg event: Event) {
        logger.logEvent(*event)
    }
}
