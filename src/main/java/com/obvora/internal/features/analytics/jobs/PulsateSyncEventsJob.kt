/*
 * Runs as a WorkManager coroutine worker that sends a user update request and reports success or
 * failure. The worker takes the New Relic manager and user use cases from the provider's
 * dependency container on each run. The companion schedules it as unique periodic work under a
 * fixed name, unless the computed initial delay is zero. Both `doWork` and the scheduler log
 * through the session manager's job log.
 */
package com.obvora.internal.features.analytics.jobs

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.obvora.internal.PulsateProvider
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.util.PulsateUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PulsateSyncEventsJob(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    /**
     * The network request runs on the IO dispatcher, off the worker's default thread.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {

        val newRelic = PulsateProvider.getDI().pulsateNewRelicManager()
        val userUseCases = PulsateProvider.getDI().userUseCases()

        return@withContext try {
            log("PulsateSendBeaconJob - doWork()");
            userUseCases.sendUpdateUserRequest.invoke(0)
            log("PulsateSyncEventsJob - doWork() - updateUser success")
            Result.success()
        } catch (e: Throwable) {
            newRelic.caughtException(e)
            log("PulsateSyncEventsJob - doWork() - updateUser exception  ${e.message}")
            Result.failure()
        }

    }

    companion object {

        private const val PULSATE_SYNC_EVENT_JOB = "PULSATE_SYNC_EVENT_JOB"

        fun scheduleDailyJob(context: Context) {

            val jobInitialDelay = PulsateUtils.getJobInitialDelay();
            // A zero delay means the job is not enqueued at all.
            if (jobInitialDelay == 0L){
                return
            }

            // The fixed name makes repeated calls target the same unique work entry.
            PulsateUtils.enqueueUniquePeriodicWork(
                PulsateSyncEventsJob::class.java,
                context,
                PULSATE_SYNC_EVENT_JOB,
                jobInitialDelay
            )

        }

        private fun log(message: String){
            PulsateDebugLogger.showJobLog(
                PulsateDebugLogger.LOG_SESSION_MANAGER,
                PulsateLogTag.PULSATE_SESSION_MANAGER,
                message
            )
        }
    }
}
