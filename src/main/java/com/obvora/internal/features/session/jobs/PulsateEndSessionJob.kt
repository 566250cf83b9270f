/*
 * Sends the end-of-session request as a WorkManager job that waits for a network connection. It is
 * used when a direct send could not be made. scheduleJob enqueues one unique expedited request
 * under a fixed name. doWork then hands the call to PulsateSendEndSession.sendRequest and waits
 * for it to finish. A failed request returns retry, while an unexpected exception is reported and
 * ends the job as failed. getForegroundInfo supplies the notification WorkManager needs if it runs
 * the expedited work in the foreground.
 */
package com.obvora.internal.features.session.jobs

import android.app.Notification
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkerParameters
import com.obvora.R
import com.obvora.internal.PulsateProvider
import com.obvora.internal.common.PulsateConstants
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.util.PulsateDeviceUtils
import com.obvora.internal.util.PulsateUtils
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PulsateEndSessionJob(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    /**
     * Builds a minimum-priority notification that stays hidden on the lock screen. Its text
     * depends on whether PulsateDebugLogger.MULTI_LOGIN_MODE is set.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notificationChannelId =
            applicationContext.getString(R.string.pulsate_notification_channel_id)
        val text =
            if (PulsateDebugLogger.MULTI_LOGIN_MODE) applicationContext.getString(R.string.work_session) else applicationContext
                .getString(R.string.work_text)

        val notification: Notification =
            NotificationCompat.Builder(applicationContext, notificationChannelId)
                .setContentTitle(PulsateDeviceUtils.getAppName())
                .setContentText(text)
                .setSmallIcon(R.drawable.ic_notification)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setVisibility(NotificationCompat.VISIBILITY_SECRET)
                .build()
        // Both branches build the same ForegroundInfo. The id is the hash of a fresh random UUID,
        // so each call gets a new id that can be any Int, including a negative one.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(
                UUID.randomUUID().hashCode(),
                notification
            )
        } else {
            ForegroundInfo(
                UUID.randomUUID().hashCode(),
                notification
            )
        }
    }

    override suspend fun doWork(): Result {
        // Runs on the IO dispatcher because the blocking subscribe below holds its thread until
        // the request ends.
        return withContext(Dispatchers.IO) {
            try {
                log("PulsateEndSessionJob - doWork")

                // NONE is enough here because only tryAgain reads the method, and this job calls
                // sendRequest directly.
                val method = PulsateConstants.SendDataMethod.NONE
                val pulsateSendEndSession =
                    PulsateSendEndSession(applicationContext, method)
                // blockingSubscribe keeps the worker running until the request ends. onError
                // marks the request as failed, so the worker returns retry.
                var requestFailed = false
                pulsateSendEndSession.sendRequest().subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .blockingSubscribe(object : CompletableObserver {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onError(e: Throwable) {
                            requestFailed = true
                            log(
                                "PulsateEndSessionJob - sendRequest() - onError() - " +
                                        e.message
                            )
                        }

                        override fun onComplete() {
                            log("PulsateEndSessionJob - sendRequest() - onComplete()")
                        }
                    })
                // For example, a network error without "Pulsate Error" in its message reaches
                // onError, and WorkManager retries with its backoff. A "Pulsate Error" completes
                // the Completable instead and counts as success.
                if (requestFailed) Result.retry() else Result.success()
            } catch (e: Throwable) {
                val pulsateNewRelicManager = PulsateProvider.getDI().pulsateNewRelicManager()
                pulsateNewRelicManager.caughtException(e)
                Result.failure()
            }
        }
    }

    companion object {
        private const val PULSATE_END_SESSION_JOB = "PULSATE_END_SESSION_JOB"

        /**
         * Can be called repeatedly: REPLACE cancels any pending or running work under the same
         * name, so only one end-session job exists at a time. The request carries no input data
         * and runs only while the network is connected.
         */
        fun scheduleJob(context: Context?) {
            log("PulsateEndSessionJob - scheduleRetryJob")

            val data = Data.Builder().build()

            val constraints =
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

            val workRequest = OneTimeWorkRequest.Builder(
                PulsateEndSessionJob::class.java
            )
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setInputData(data)
                .setConstraints(constraints)
                .build()

            val workManager = PulsateUtils.getWorkManager(context)
            // If getWorkManager returns null, nothing is enqueued and the call returns silently.
            workManager?.enqueueUniqueWork(PULSATE_END_SESSION_JOB, ExistingWorkPolicy.REPLACE, workRequest)
        }

        private fun log(message: String) {}
    }
}
