/*
 * Queues and runs a WorkManager job that sends one geofence transition over the network.
 * scheduleJob packs the transition into input Data under GEOFENCE_* keys and enqueues a
 * network-constrained one-time request. doWork then reads the same keys on the IO dispatcher,
 * appends a run entry to the stored geofence log, and blocks on PulsateSendGeofence until the send
 * completes or fails. The key strings written in scheduleJob and read in createLog must stay
 * identical. getForegroundInfo supplies the low-priority notification WorkManager needs when it
 * runs the work in the foreground.
 */
package com.obvora.internal.features.location.geofence.jobs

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
import com.obvora.internal.data.room.logs.models.PulsateGeofenceLogDBO
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateDebugUtils
import com.obvora.internal.util.PulsateDeviceUtils
import com.obvora.internal.util.PulsateUtils
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PulsateSendGeofenceJob(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    companion object {
        /**
         * Prefix of the unique work name; scheduleJob appends guid, name and event to it.
         */
        private const val PULSATE_SEND_GEOFENCE_JOB = "PULSATE_SEND_GEOFENCE_JOB"

        internal fun log(msg : String) {
        }

        fun scheduleJob(context: Context?, logUuid: String?, guid: String, name: String,
                        event: Int, eventTime: Long, triggeringLat: Double,
                        triggeringLng: Double) {
            log("PulsateSendGeofenceJob - scheduleJob")

            val data = Data.Builder()
                .putString("GEOFENCE_LOG_UUID", logUuid)
                .putString("GEOFENCE_GUID", guid)
                .putString("GEOFENCE_NAME", name)
                .putInt("GEOFENCE_EVENT", event)
                .putLong("GEOFENCE_EVENT_TIME", eventTime)
                .putDouble("GEOFENCE_TRIGGERING_LAT", triggeringLat)
                .putDouble("GEOFENCE_TRIGGERING_LNG", triggeringLng)
                .build()

            val contraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // RUN_AS_NON_EXPEDITED_WORK_REQUEST makes the work run as ordinary work once the app's
            // expedited quota is used up, instead of the request being rejected.
            val request = OneTimeWorkRequest.Builder(PulsateSendGeofenceJob::class.java)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setInputData(data)
                .setConstraints(contraints)
                .build()

            // Example: guid "g1", name "Home", event 1 gives the name
            // PULSATE_SEND_GEOFENCE_JOBg1Home1. REPLACE cancels a pending job of the same name, so
            // only the latest transition of one type per geofence is kept, while different event
            // codes queue separately. If getWorkManager returns null, nothing is enqueued.
            PulsateUtils.getWorkManager(context)?.enqueueUniqueWork(PULSATE_SEND_GEOFENCE_JOB + guid + name + event, ExistingWorkPolicy.REPLACE, request)
        }
    }

    /**
     * Expedited work can run as a foreground service on older Android versions, so WorkManager
     * asks here for a notification; PRIORITY_MIN and VISIBILITY_SECRET keep it minimal and off the
     * lock screen.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val channel = applicationContext.getString(R.string.pulsate_notification_channel_id)
        val channelText = if (PulsateDebugLogger.MULTI_LOGIN_MODE) {
            applicationContext.getString(R.string.work_beacon)
        } else {
            applicationContext.getString(R.string.work_text)
        }
        val notification = NotificationCompat.Builder(applicationContext, channel)
            .setContentTitle(PulsateDeviceUtils.getAppName())
            .setContentText(channelText)
            .setSmallIcon(R.drawable.ic_notification)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)
            .build()

        // The notification id is a random UUID's hash, so each call gets a fresh id that collides
        // only by chance.
        val requestID = UUID.randomUUID().hashCode()

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(requestID, notification)
        } else {
            ForegroundInfo(requestID, notification)
        }
    }

    override suspend fun doWork(): Result {
        // Both blocking calls below, blockingGet in createLog and blockingSubscribe, run here on
        // the IO dispatcher.
        val result = withContext(Dispatchers.IO) {
            try {
                log("PulsateSendGeofenceJob - doWork")
                val extras = inputData
                // The log is written before sending, so a run is recorded even when the send then
                // fails.
                createLog(extras)

                PulsateSendGeofence(applicationContext, extras, PulsateConstants.SendDataMethod.NONE)
                    .sendRequest(false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .blockingSubscribe(object : CompletableObserver {
                        override fun onSubscribe(d: Disposable) {

                        }

                        // Send errors are only logged here and not rethrown, so the job still
                        // reaches Result.success; only exceptions thrown outside the observer
                        // reach the catch.
                        override fun onError(e: Throwable) {
                            log("PulsateSendGeofenceJob - sendRequest() - onError() - ${e.message}")
                        }

                        override fun onComplete() {
                            log("PulsateSendGeofenceJob - sendRequest() - onComplete()")
                        }
                    })

                return@withContext Result.success()
            } catch (t : Throwable) {
                PulsateProvider.getDI()
                    .pulsateNewRelicManager()
                    .caughtException(t)

                return@withContext Result.failure()
            }
        }

        return result
    }

    private fun createLog(extras: Data?) {
        // Missing keys fall back to empty strings, event 0 and the current time; these values feed
        // only the fallback record built below.
        val geofenceLogUuid = extras?.getString("GEOFENCE_LOG_UUID") ?: ""
        val geofenceGuid = extras?.getString("GEOFENCE_GUID") ?: ""
        val geofenceName = extras?.getString("GEOFENCE_NAME") ?: ""
        val geofenceEventType = extras?.getInt("GEOFENCE_EVENT", 0) ?: 0
        val geofenceEventTime = extras?.getLong("GEOFENCE_EVENT_TIME", System.currentTimeMillis()) ?: System.currentTimeMillis()

        // Loads the log saved under the UUID; if that lookup errors, a new record is built from
        // the input values, so the steps below have a record either way.
        val geofenceEventLog =
            PulsateProvider.getDI().dataManager().getPulsateGeofenceLog(geofenceLogUuid)
                .onErrorResumeNext { error -> Single.just(PulsateGeofenceLogDBO(geofenceGuid, geofenceName, geofenceEventType, geofenceEventTime)) }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .blockingGet()

        val eventDetails = """
            PULSATE_SEND_GEOFENCE_JOB - onRunJob() - ${PulsateDebugUtils.getReadableTime(System.currentTimeMillis())}

        """.trimIndent()
        // Appends the timestamped line to the existing details, so each run adds one more line to
        // the same record, which insertPulsateGeofenceLog then writes back.
        geofenceEventLog.geofenceEventDetails = geofenceEventLog.geofenceEventDetails + eventDetails

        PulsateProvider.getDI().dataManager().insertPulsateGeofenceLog(geofenceEventLog)
    }
}
