package com.garvatro.eventlogger

import android.util.Log
import com.garvatro.eventlogger.data.LogEventRepository
import com.garvatro.eventlogger.data.LoggerConfig
import com.garvatro.eventlogger.data.ResultHelper
import com.garvatro.eventlogger.data.SendLogEventsJob
import com.garvatro.eventlogger.data.model.CkoMetadataDTO
import com.garvatro.eventlogger.data.model.LogEventDTO
import com.garvatro.eventlogger.data.model.LoggingCloudEventDTO
import com.garvatro.eventlogger.domain.model.Event
import com.garvatro.eventlogger.domain.model.MonitoringLevel
import com.garvatro.eventlogger.domain.model.RemoteProcessorConfig
import com.garvatro.eventlogger.domain.model.RemoteProcessorMetadata
import com.garvatro.eventlogger.network.model.EventSubmitter
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Logs events of one product: to logcat once a local level is set, and to the logging back end
 * once a remote processor is enabled and a submitter is given.
 */
class CheckoutEventLogger(private val productName: String) {

    private var localLevel: MonitoringLevel? = null
    private var remoteConfig: RemoteProcessorConfig? = null
    private var repository: LogEventRepository? = null
    private val metadata = linkedMapOf<String, String>()

    /** Sends remote events through this submitter; none is set by default. */
    var eventSubmitter: EventSubmitter? = null

    fun enableLocalProcessor(monitoringLevel: MonitoringLevel) {
        localLevel = monitoringLevel
    }

    fun enableRemoteProcessor(config: RemoteProcessorConfig, metadata: RemoteProcessorMetadata) {
        remoteConfig = config
        repository = eventSubmitter?.let {
            LogEventRepository(it, LoggerConfig(productName, metadata, ResultHelper(), true))
        }
    }

    fun addMetadata(key: String, value: String?) {
        if (value == null) metadata.remove(key) else metadata[key] = value
    }

    fun clearMetadata() {
        metadata.clear()
    }

    fun logEvent(vararg events: Event) {
        localLevel?.let { level ->
            events.filter { it.monitoringLevel >= level }.forEach {
                Log.println(it.monitoringLevel.toLogPriority(), productName, it.asSummary())
            }
        }
        val config = remoteConfig ?: return
        val repository = repository ?: return
        val dtos = events.map { it.toCloudEvent(config, repository.logEventMapper) }
        repository.coroutineScope.launch { SendLogEventsJob(repository, dtos).send() }
    }

    private fun Event.toCloudEvent(config: RemoteProcessorConfig, loggerConfig: LoggerConfig): LoggingCloudEventDTO {
        val meta = loggerConfig.remoteProcessorMetadata
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        return LoggingCloudEventDTO(
            specVersion = "1.0",
            id = loggerConfig.eventIdGenerator.generate(),
            type = typeIdentifier,
            source = loggerConfig.productName,
            time = format.format(time),
            data = LogEventDTO(
                productVersion = meta.productVersion,
                environment = config.environment.name.lowercase(Locale.ROOT),
                appPackageName = meta.appPackageName,
                appPackageVersion = meta.appPackageVersion,
                appInstallID = meta.appInstallId,
                deviceName = meta.deviceName,
                platform = meta.platform,
                osVersion = meta.osVersion,
                event = properties + metadata
            ),
            cko = CkoMetadataDTO(metadata["correlationId"], monitoringLevel.name.lowercase(Locale.ROOT))
        )
    }

    private fun MonitoringLevel.toLogPriority(): Int = when (this) {
        MonitoringLevel.DEBUG -> Log.DEBUG
        MonitoringLevel.INFO -> Log.INFO
        MonitoringLevel.WARN -> Log.WARN
        MonitoringLevel.ERROR -> Log.ERROR
    }
}
