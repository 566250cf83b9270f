/*
 * Sends one beacon sighting to the server as a network-bound, expedited WorkManager job.
 * scheduleJob packs the sighting into input Data and enqueues it under a name built from beacon
 * and event, so a newer matching sighting replaces a pending one. When the worker runs, doWork
 * first appends a run line to the sighting's stored log record, creating the record from the input
 * if lookup fails. It then blocks on PulsateSendBeacon's request. getForegroundInfo supplies the
 * notification WorkManager needs when expedited work runs as a foreground service.
 */
package com.obvora.internal.features.location.beacon.jobs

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
import com.obvora.internal.data.room.logs.models.PulsateBeaconLogDBO
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateDebugUtils
import com.obvora.internal.util.PulsateDeviceUtils
import com.obvora.internal.util.PulsateUtils
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Job to send beacon sighting */
class PulsateSendBeaconJob(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    /**
     * Builds a minimal, lock-screen-hidden notification; the notification id is a fresh random
     * hash on each call.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val channelId = applicationContext.getString(R.string.pulsate_notification_channel_id)
        val title = applicationContext.getString(
            if (PulsateDebugLogger.MULTI_LOGIN_MODE) R.string.work_beacon else R.string.work_text
        )

        val notification = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle(PulsateDeviceUtils.getAppName())
            .setContentText(title)
            .setSmallIcon(R.drawable.ic_notification)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)
            .build()

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(UUID.randomUUID().hashCode(), notification)
        } else {
            ForegroundInfo(UUID.randomUUID().hashCode(), notification)
        }
    }

    /**
     * Send errors are only logged and still yield success, so WorkManager will not retry them;
     * only exceptions thrown here, such as from createLog, are reported and turn into failure.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            log("PulsateSendBeaconJob - doWork()")

            val data = inputData
            // Runs before sending, so the log record shows the run even when the request later
            // fails.
            this@PulsateSendBeaconJob.createLog(data)

            PulsateSendBeacon(
                applicationContext,
                data,
                PulsateConstants.SendDataMethod.NONE
            )
                .sendRequest(false)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .blockingSubscribe(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onComplete() {
                        log("PulsateSendBeaconJob - sendRequest() - onComplete()")
                    }

                    override fun onError(e: Throwable) {
                        log("PulsateSendBeaconJob - sendRequest() - onError() - ${e.message}")
                    }
                })

            return@withContext Result.success()
        } catch (error: Throwable) {
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(error)
            return@withContext Result.failure()
        }
    }

    /**
     * Missing string keys default to empty strings; when extras is null the event time falls back
     * to now, and otherwise a missing BEACON_EVENT_TIME key also yields now.
     */
    private fun createLog(extras: Data?) {
        val beaconLogUuid = extras?.getString("BEACON_LOG_UUID") ?: ""
        val beaconUuid = extras?.getString("BEACON_UUID") ?: ""
        val beaconMajor = extras?.getString("BEACON_MAJOR") ?: ""
        val beaconMinor = extras?.getString("BEACON_MINOR") ?: ""
        val beaconEvent = extras?.getString("BEACON_EVENT") ?: ""
        val beaconEventTime = extras?.getLong("BEACON_EVENT_TIME", System.currentTimeMillis())
            ?: System.currentTimeMillis()

        // Any lookup error, including an unknown log UUID, is replaced by a new record built from
        // the input with its last three fields empty, so blockingGet returns a record rather than
        // throwing.
        val beaconEventDBO = PulsateProvider.getDI().dataManager().getPulsateBeaconLog(beaconLogUuid)
            .onErrorResumeNext {
                Single.just(
                    PulsateBeaconLogDBO(
                        beaconUuid,
                        beaconMajor,
                        beaconMinor,
                        beaconEvent,
                        beaconEventTime,
                        "",
                        "",
                        ""
                    )
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .blockingGet()

        // After trimIndent drops the first and last blank lines, the string is the single run line
        // followed by one newline, so successive runs stack line by line.
        val details = """
            PULSATE_SEND_BEACON_JOB - onRunJob() - ${PulsateDebugUtils.getReadableTime(System.currentTimeMillis())}

        """.trimIndent()

        // Appends rather than overwrites, keeping earlier entries such as those from previous
        // runs.
        beaconEventDBO.beaconEventDetails += details

        PulsateProvider.getDI().dataManager().insertPulsateBeaconLog(beaconEventDBO)
    }

    companion object {

        private const val PULSATE_SEND_BEACON_JOB = "PULSATE_SEND_BEACON_JOB"

        fun scheduleJob(context: Context?, logUuid: String?, uuid: String, major: String, minor: String, event: String, eventTime: Long) {
            log("PulsateSendBeaconJob - scheduleJob()")

            val data = Data.Builder()
                .putString("BEACON_LOG_UUID", logUuid)
                .putString("BEACON_UUID", uuid.uppercase(Locale.ROOT))
                .putString("BEACON_MAJOR", major)
                .putString("BEACON_MINOR", minor)
                .putString("BEACON_EVENT", event)
                .putLong("BEACON_EVENT_TIME", eventTime)
                .build()

            // Runs expedited when quota allows and as ordinary work otherwise, and only while a
            // network is connected.
            val workRequest = OneTimeWorkRequest.Builder(PulsateSendBeaconJob::class.java)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setInputData(data)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()

            // The name joins its parts without separators, e.g. uuid "ab", major "1", minor "2",
            // event "ENTER" gives "PULSATE_SEND_BEACON_JOBAB12ENTER"; logUuid is not part of it.
            // If getWorkManager returns null, nothing is enqueued.
            PulsateUtils.getWorkManager(context)?.enqueueUniqueWork(
                PULSATE_SEND_BEACON_JOB + uuid.uppercase(Locale.ROOT) + major + minor + event,
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
        }

        // Logging hook; does nothing
        internal fun log(message: String) {}
    }
}
