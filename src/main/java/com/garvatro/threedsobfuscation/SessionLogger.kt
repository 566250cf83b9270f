/*
 * Keeps one replaceable CheckoutEventLogger and turns session activity into events on it.
 * logSessionResult reports a step's HttpResult as an INFO event for a success or an ERROR event
 * for a server error, and adds transaction ids as logger metadata when the body is a
 * SessionDetailsDto. logSessionEvent records a step with its session id, while logException and
 * logDebug send message events. Every method reads the current logger, so setLogger affects all
 * later calls.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.eventlogger.CheckoutEventLogger
import com.garvatro.eventlogger.domain.model.MessageEvent
import com.garvatro.eventlogger.domain.model.MonitoringLevel

/**
 * Logs session events through a [CheckoutEventLogger].
 */
internal object SessionLogger {

    /**
     * Default logger; it also processes events locally at DEBUG level when the default logcat flag
     * is on.
     */
    private var logger: CheckoutEventLogger =
        CheckoutEventLogger("sessions-android-sdk").apply {
            if (LoggerDefaults.DEFAULT_LOGCAT_MONITORING_ENABLED) {
                enableLocalProcessor(monitoringLevel = MonitoringLevel.DEBUG)
            }
        }

    /**
     * Replaces the logger for all later calls; this object copies nothing from the previous
     * logger.
     */
    fun setLogger(logger: CheckoutEventLogger) {
        this.logger = logger
    }

    /** Logs a session step result; only successful results and server errors are logged. */
    fun logSessionResult(
        eventType: SessionStep,
        sessionResult: HttpResult<*>,
    ) {
        var monitoringLevel = MonitoringLevel.INFO
        when (sessionResult) {
            is HttpResult.Success<*> -> {
                val body = sessionResult.body
                val customData: Map<String, Any?>
                // Only SessionDetailsDto bodies contribute metadata and protocol fields; any other
                // body leaves just the status code.
                if (body is SessionDetailsDto) {
                    // add metadata - transaction ids
                    body.toTransactionIdsMap().forEach { (key, value) ->
                        logger.addMetadata(key, value)
                    }
                    customData = body.toProtocolMap()
                } else {
                    customData = emptyMap()
                }
                val eventData = customData.toMutableMap()
                eventData["httpStatusCode"] = sessionResult.code
                customCheckoutLogger(eventData, monitoringLevel, eventType)
            }
            is HttpResult.ServerError -> {
                monitoringLevel = MonitoringLevel.ERROR
                val customData = (
                    mapOf(
                        "httpStatusCode" to sessionResult.code,
                        "serverError" to sessionResult.body?.let {
                            it.toErrorDetailsMap()
                        },
                    )
                ).filterNotNullValues()
                customCheckoutLogger(customData, monitoringLevel, eventType)
            }
            else -> {}
        }
    }

    private fun customCheckoutLogger(
        customData: Map<String, Any?>,
        monitoringLevel: MonitoringLevel,
        sdkEvent: SessionStep,
    ) {
        // Null values are dropped here, so a success map with null protocol entries still logs
        // only the filled keys.
        logger.logEvent(SdkEvent(monitoringLevel, eventType = sdkEvent, properties = customData.filterNotNullValues()))
    }

    /**
     * Adds sdkTransID metadata only when a request id is present, then logs an INFO event whose
     * only property is sessionID.
     */
    fun logSessionEvent(
        eventType: SessionStep,
        sessionId: String,
        transactionInfo: TransactionInfo?,
    ) {
        // add metadata - sdkTransID
        transactionInfo?.requestId?.toString()?.let { id ->
            logger.addMetadata("sdkTransID", id)
        }
        logger.logEvent(SdkEvent(monitoringLevel = MonitoringLevel.INFO, eventType, mapOf("sessionID" to sessionId)))
    }

    fun logException(message: String, priority: MonitoringLevel, throwable: Throwable?) {
        message.logMessage("exception", priority, throwable)
    }

    fun logDebug(message: String, sessionId: String?) {
        // A null sessionId is rendered as the text null, so logDebug("x", null) logs "null x".
        val errorMessage = sessionId + " " + message
        errorMessage.logMessage("message", MonitoringLevel.DEBUG, null)
    }

    private fun String.logMessage(
        tag: String,
        monitoringLevel: MonitoringLevel,
        throwable: Throwable?,
    ) {
        // Error codes come from the throwable and travel as event metadata; with no throwable the
        // message is logged unchanged.
        val sdkErrorCodes = throwable.toErrorCodeMap()
        val message: String = if (throwable == null) {
            this
        } else {
            buildString {
                append(this@logMessage)
                throwable.appendErrorMessages(this)
            }
        }
        logger.logEvent(
            MessageEvent(
                monitoringLevel = monitoringLevel,
                messageCode = tag,
                message = message,
                throwable = throwable,
                metadata = sdkErrorCodes,
            ),
        )
    }
}
