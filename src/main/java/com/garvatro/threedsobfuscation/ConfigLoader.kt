/*
 * Builds DeviceData at most once per instance. It logs the config's warnings, requires a
 * challenge, runs every collector on the application context, and sorts each DeviceInfoKey into a
 * value map or a status map. The result is kept in cachedConfig and returned on later calls.
 */
package com.garvatro.threedsobfuscation

import android.content.Context
import com.garvatro.eventlogger.CheckoutEventLoggerExtensions
import com.garvatro.threeds.Application

internal class ConfigLoader(
    private val source: ChallengeData,
    private val context: Context,
) : ResultSource {

    var cachedConfig: DeviceData? = null

    @Throws(InternalAuthenticationException::class)
    override fun fetchResult(): DeviceData {
        // A cached result skips all collection, so device changes after the first successful call
        // are not seen.
        cachedConfig?.let { return it }
        // collectWarnings gets 2000L, and its result is logged as WARNINGS events before the
        // challenge check.
        val remoteResult = CheckoutEventLoggerExtensions.log(source.config.collectWarnings(2000L)) {
            ThreeDsEventLogger.logWarnings(LogEventKind.WARNINGS, it)
        }
        // Failing here leaves nothing cached, so a later call repeats the whole collection.
        if (!remoteResult.challengeRequired) {
            throw InternalAuthenticationException(Application.dJzF(""), Application.dJzF(""))
        }
        val applicationContext = context.applicationContext

        // A collector that lacks a permission is logged and skipped
        val collected = LinkedHashMap<DeviceInfoKey, Outcome>()
        for (collector in source.items) {
            try {
                // If two collectors return the same key, the later collector's outcome replaces
                // the earlier one.
                collected.putAll(collector.loadConfig(applicationContext))
            } catch (e: SecurityException) {
                ThreeDsEventLogger.logException(Application.dJzF("") + collector::class.java, e)
            }
        }
        val (values, statuses) = run {
            val values = mutableMapOf<String, Any>()
            val statuses = mutableMapOf<String, String>()
            // Walking every DeviceInfoKey rather than the collected map gives each key an entry; a
            // key no collector returned gets the Done status label and a log message.
            for (key in DeviceInfoKey.values()) {
                when (val outcome = collected[key]) {
                    is Outcome.Value<*> -> values[key.key] = outcome.value
                    is Outcome.Status -> statuses[key.key] = outcome.label
                    else -> {
                        statuses[key.key] = Outcome.Status.Done.label
                        ThreeDsEventLogger.logMessage(
                            Application.dJzF("") + key + Application.dJzF("") + key.key + ""
                        )
                    }
                }
            }
            values to statuses
        }
        // software is derived from the warnings result and deviceVersion from the source title.
        return DeviceData(
            deviceData = values,
            deviceParams = statuses,
            software = remoteResult.toSoftwareWarningIds(),
            deviceVersion = source.title,
        ).also { cachedConfig = it }
    }
}
