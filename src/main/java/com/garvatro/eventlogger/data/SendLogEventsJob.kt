/*
 * Serializes one batch of cloud events to JSON, submits it through the repository's network API,
 * and logs only the Failure case.
 */
package com.garvatro.eventlogger.data

import com.garvatro.eventlogger.data.model.LoggingCloudEventDTO
import com.garvatro.eventlogger.network.model.Deferred
import com.garvatro.eventlogger.utils.Logger

internal class SendLogEventsJob(
    private val repository: LogEventRepository,
    private val events: List<LoggingCloudEventDTO>
) {

    suspend fun send() {
        // The whole list becomes one JSON array, so an empty list still sends "[]".
        val json = repository.gson.toJson(events)

        when (val result = repository.networkApi.submitEvent(json)) {
            is Deferred.Success -> {
            }

            is Deferred.Failure -> {
                // Success and Error end silently, so the caller never learns the outcome.
                Logger.log("Failed to send logging data: ${result.reason}")
            }

            is Deferred.Error -> {
                // Transport errors are not reported.
            }
        }
    }
}
