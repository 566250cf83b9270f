/*
 * Holds the event submitter and logger settings, plus a coroutine scope and a Gson instance that
 * are each built once on first use and then shared with callers such as SendLogEventsJob.
 */
package com.garvatro.eventlogger.data

import com.garvatro.eventlogger.network.model.EventSubmitter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob

internal class LogEventRepository(
    val networkApi: EventSubmitter,
    val logEventMapper: LoggerConfig,
) {

    /**
     * Built on first access; work launched here runs on the IO dispatcher under the given
     * coroutine name.
     */
    val coroutineScope: CoroutineScope by
    lazy {
        CoroutineScope(
            CoroutineName("CheckoutLoggingService") + SupervisorJob() + Dispatchers.IO + NonCancellable
        )
    }

    /**
     * A default Gson with no custom adapters, so null fields are left out of the JSON.
     */
    val gson: Gson by lazy { GsonBuilder().create() }
}
