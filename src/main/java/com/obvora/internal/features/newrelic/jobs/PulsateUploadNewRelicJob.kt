/*
 * Background worker that uploads stored records through the manager taken from PulsateProvider's
 * DI graph, running on the IO dispatcher, and turns the manager's boolean into a WorkManager
 * result; scheduleDailyJob enqueues it as named unique periodic work.
 */
package com.obvora.internal.features.newrelic.jobs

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

class PulsateUploadNewRelicJob(
    context: Context,
    workerParams: WorkerParameters,
) :
    CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        log("PulsateUploadNewRelicJob - doWork")

        val manager = PulsateProvider.getDI().pulsateNewRelicManager()
        // A false result maps to Result.failure() rather than retry, so WorkManager does not back
        // off and rerun this attempt.
        val result = manager.upload()

        return@withContext if (result) {
            log("PulsateUploadNewRelicJob - doWork - Result.success()")
            ListenableWorker.Result.success()
        } else {
            log("PulsateUploadNewRelicJob - doWork - Result.failure()")
            ListenableWorker.Result.failure()
        }
    }

    companion object {
        private const val PULSATE_UPLOAD_NEW_RELIC = "PULSATE_UPLOAD_NEW_RELIC"

        fun scheduleDailyJob(context: Context) {

            val jobInitialDelay = PulsateUtils.getJobInitialDelay()

            // A zero initial delay returns early, so this call enqueues no periodic work at all.
            if (jobInitialDelay == 0L) {
                return
            }

            // The fixed unique name makes repeated calls address the same periodic work instead of
            // adding separate copies.
            PulsateUtils.enqueueUniquePeriodicWork(
                PulsateUploadNewRelicJob::class.java,
                context,
                PULSATE_UPLOAD_NEW_RELIC,
                jobInitialDelay
            )
        }

        private fun log(message: String) {
            PulsateDebugLogger.showJobLog(
                PulsateDebugLogger.LOG_PULSATE_NEW_RELIC,
                PulsateLogTag.PULSATE_NEW_RELIC,
                message
            )
        }

    }
}
