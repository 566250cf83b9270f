/*
 * Keeps the location manager fresh by restarting it from a periodic WorkManager job.
 * scheduleDailyJob asks PulsateUtils for an initial delay and enqueues unique periodic work under
 * the PULSATE_RESTART_GPS_JOB name. When WorkManager later runs the worker, doWork moves to the IO
 * dispatcher, logs under the geofence manager tag, calls restart on the location manager from
 * PulsateProvider's container and reports success.
 */
package com.obvora.internal.features.location.jobs

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.obvora.internal.PulsateProvider
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.util.PulsateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PulsateRestartLocationManagerJob(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    companion object {
        const val PULSATE_RESTART_GPS_JOB = "PULSATE_RESTART_GPS_JOB"

        fun scheduleDailyJob(context: Context) {
            val jobInitialDelay = PulsateUtils.getJobInitialDelay()
            // A zero delay skips scheduling entirely for this call, so no work is enqueued.
            if(jobInitialDelay == 0L){
                return
            }
            PulsateUtils.enqueueUniquePeriodicWork(
                PulsateRestartLocationManagerJob::class.java,
                context,
                PULSATE_RESTART_GPS_JOB,
                jobInitialDelay)
        }

        private fun log(message: String) {
            PulsateDebugLogger.showJobLog(PulsateDebugLogger.LOG_GEOFENCE_MANAGER, PulsateLogTag.PULSATE_GEOFENCE_MANAGER, message)
        }
    }

    override suspend fun doWork(): ListenableWorker.Result = withContext(Dispatchers.IO) {
        log("PulsateRestartLocationManagerJob - doWork")
        PulsateProvider.getDI().locationManager().restart()
        // Success is reported whenever restart returns normally, so WorkManager does not retry
        // this run.
        Result.success()
    }
}
