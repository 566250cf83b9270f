/*
 * Reports one geofence transition to the backend and records the outcome in a stored geofence log
 * entry. An instance holds a single event, built either from fields or from WorkManager input
 * data, and tryAgain picks a route from the send method: immediate send, scheduled background job,
 * or a forced send. sendRequest loads or creates the log entry and the geofence, appends trace
 * text, then stops early if the event is older than 15 minutes, the geofence is already active, or
 * location is off, unless forced. A failed immediate send that is neither an HTTP 404 nor a
 * message containing "Pulsate Error" is handed on to a background job. Each outcome is written
 * back through insertPulsateGeofenceLog, so the log entry is shared state mutated by several
 * methods before it is saved.
 */
package com.obvora.internal.features.location.geofence.jobs

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location

import androidx.work.Data

import com.obvora.internal.PulsateProvider
import com.obvora.internal.common.PulsateConstants.SendDataMethod
import com.obvora.internal.data.room.geofence.models.PulsateGeofenceDBO
import com.obvora.internal.data.room.logs.models.PulsateGeofenceLogDBO
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateDebugUtils
import com.obvora.internal.features.debug.PulsateLogTag

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.rx3.rxSingle

import retrofit2.HttpException

@Suppress("unused")
class PulsateSendGeofence(
        private val mContext: Context,
        private var mLogUuid: String,
        internal val mGuid: String,
        internal val mName: String,
        internal val mEvent: Int,
        internal val mEventTime: Long,
        private val mLat: Double,
        private val mLng: Double,
        private val mSendDataMethod: SendDataMethod
) {

    /**
     * Rebuilds an event from job input data; missing keys, or null extras, fall back to an empty
     * UUID, GUID and name, event 0, coordinates 0.0 and the current time as the event time, which
     * makes a missing time always pass the 15-minute check.
     */
    constructor(context: Context, extras: Data?, sendDataMethod: SendDataMethod) : this(
            context,
            extras?.getString("GEOFENCE_LOG_UUID") ?: "",
            extras?.getString("GEOFENCE_GUID") ?: "",
            extras?.getString("GEOFENCE_NAME") ?: "",
            extras?.getInt("GEOFENCE_EVENT", 0) ?: 0,
            extras?.getLong("GEOFENCE_EVENT_TIME", System.currentTimeMillis())
                ?: System.currentTimeMillis(),
            extras?.getDouble("GEOFENCE_TRIGGERING_LAT", 0.0) ?: 0.0,
            extras?.getDouble("GEOFENCE_TRIGGERING_LNG", 0.0) ?: 0.0,
            sendDataMethod)

    /**
     * Only DIRECT, BACKGROUND and FORCE have a route; any other send method does nothing.
     */
    fun tryAgain() {
        when (mSendDataMethod) {
            SendDataMethod.DIRECT -> sendDirectRequest()
            SendDataMethod.BACKGROUND -> startBackgroundJob()
            // A forced send skips the time, active-geofence and location gates, and its result is
            // only logged; a failure here is not rescheduled.
            SendDataMethod.FORCE -> sendRequest(true)
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .subscribe(object : CompletableObserver {
                        override fun onComplete() {
                            PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_BEACON_EVENTS, PulsateLogTag.PULSATE_BEACON_EVENT, "PulsateSendBeacon - sendDirectRequest() - onComplete()")
                        }

                        // The disposable is not kept, so the request cannot be cancelled from
                        // here.
                        override fun onSubscribe(d: Disposable) {}

                        override fun onError(e: Throwable) {
                            PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_BEACON_EVENTS, PulsateLogTag.PULSATE_BEACON_EVENT, "PulsateSendBeacon - sendDirectRequest() - onError() - ${e.message}")
                        }
                    })
            else -> {}
        }
    }

    /**
     * Sends right away, with a background job as the only fallback.
     */
    private fun sendDirectRequest() {
        sendRequest()
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(object : CompletableObserver {
                    override fun onComplete() {
                        PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_GEOFENCE_EVENTS, PulsateLogTag.PULSATE_GEOFENCE_EVENT, "PulsateSendGeofence - sendDirectRequest() - onComplete()")
                    }

                    override fun onSubscribe(d: Disposable) {}

                    // This is reached only when sendRequest errors, either from tryOnError or from
                    // an exception thrown inside Completable.create, such as a failing
                    // blockingGet.
                    override fun onError(e: Throwable) {
                        PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_GEOFENCE_EVENTS, PulsateLogTag.PULSATE_GEOFENCE_EVENT, "PulsateSendGeofence - sendDirectRequest() - onError() - ${e.message}")
                        // A new BACKGROUND instance makes tryAgain schedule a job; it gets the
                        // current mLogUuid, which sendRequest may already have replaced with a new
                        // log's UUID.
                        PulsateSendGeofence(mContext, mLogUuid, mGuid, mName, mEvent, mEventTime, mLat, mLng, SendDataMethod.BACKGROUND)
                                .tryAgain()
                    }

                })
    }

    @SuppressLint("CheckResult")
    @Suppress("UNCHECKED_CAST")
    fun sendRequest(force: Boolean = false): Completable {
        // Every step inside runs when the Completable is subscribed, and the database reads block
        // that thread, so the caller subscribes on the io scheduler.
        return Completable.create { emitter ->
            PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_GEOFENCE_EVENTS, PulsateLogTag.PULSATE_GEOFENCE_EVENT, "PulsateSendGeofence - sendRequest()")
            val currentTime = System.currentTimeMillis()
            val dataManager = PulsateProvider.getDI().dataManager()
            // If no log exists for mLogUuid, for example an empty UUID from the Data constructor,
            // a new log is built from the event fields.
            val logDBO = dataManager
                    .getPulsateGeofenceLog(mLogUuid).onErrorResumeNext {
                        Single.just(PulsateGeofenceLogDBO(mGuid, mName, mEvent, mEventTime))
                    }
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).blockingGet()
            // Later scheduling and retries then refer to the log that is actually being updated.
            mLogUuid = logDBO.logUuid //update Log UUID in case of resending from a new log
            // If the lookup fails, a placeholder geofence with "0" coordinates is used, so
            // logOnNext then measures the distance from 0,0.
            val geofenceDBO = PulsateProvider.getDI().dataManager().getGeofenceWithGuid(logDBO.geofenceGuid)
                    .onErrorResumeNext {Single.just(PulsateGeofenceDBO(mGuid, "0", "0", mName, 0, "0"))}
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).blockingGet()
            logDBO.geofenceTriggeringLat = mLat
            logDBO.geofenceTriggeringLng = mLng
            // trimIndent drops the blank first and last lines, leaving a trailing newline that
            // separates this line from the event data block.
            logDBO.geofenceEventDetails += """
                PulsateSendGeofence - sendRequest() - ${PulsateDebugUtils.getReadableTime(currentTime)}

                    """.trimIndent()
            // This raw string is not trimmed, so its indentation and final newline stay in the
            // stored details.
            logDBO.geofenceEventDetails += """Geofence Event Data - LogUuid: $mLogUuid
                Guid: $mGuid Name: $mName Event: $mEvent
                EventTime: ${PulsateDebugUtils.getReadableTime(mEventTime)}
                SendDataMethod: $mSendDataMethod
                """

            // isInTimeLimit runs before force is checked, so with force a stale event still gets
            // its FAIL status saved and then the send goes on.
            if (!isInTimeLimit(logDBO, currentTime) && !force) {
                emitter.onComplete()
                return@create
            }

            // An already active geofence for this GUID and event ends the request as complete, not
            // as an error, so it is never retried.
            if (isActiveGeofence(logDBO) && !force) {
                emitter.onComplete()
                return@create
            }

            // Like the time check, this blocking user-data read runs even when force is set.
            if (!isLocationEnabled() && !force) {
                emitter.onComplete()
                return@create
            }

            // The send result settles the emitter; onNext and onComplete may both call
            // emitter.onComplete, and the emitter ignores the second terminal call.
            dataManager.sendGeofenceEvent(logDBO, mGuid, mEvent, mLat, mLng)
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .subscribe(object : Observer<Any> {
                        override fun onComplete() {
                            PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_GEOFENCE_EVENTS, PulsateLogTag.PULSATE_GEOFENCE_EVENT, "PulsateSendGeofence - sendRequest() - sendGeofenceEvent() - onComplete()")
                            emitter.onComplete()
                        }

                        override fun onSubscribe(d: Disposable) {}

                        // handleError always saves the failure first; the flag only decides
                        // whether the error reaches the caller and triggers a background retry.
                        override fun onError(e: Throwable) {
                            var sendToRoom = true
                            // Example: an HTTP 404 completes quietly, while an HTTP 500 or a
                            // timeout calls tryOnError and sendDirectRequest then schedules a job.
                            if (e is HttpException) {
                                if (e.code() == 404) {
                                    sendToRoom = false
                                }
                            } else if (e.message != null && e.message!!.contains("Pulsate Error")) {
                                sendToRoom = false
                            }
                            handleError(logDBO, e)
                            if (sendToRoom) {
                                emitter.tryOnError(e)
                            } else {
                                emitter.onComplete()
                            }
                        }

                        // Success saves the log with distance details before the geofence is
                        // marked active for this GUID and event.
                        override fun onNext(t: Any) {
                            logOnNext(logDBO, geofenceDBO)
                            PulsateProvider.getDI().locationManager().insertActiveGeofence(mGuid, mEvent)
                            emitter.onComplete()
                        }
                    })

        }
    }

    /**
     * Returns false and saves a FAIL log when the event is older than 15 minutes. For example,
     * with currentTime at 1,000,000,000 ms the limit is 999,100,000; an event at 999,000,000
     * fails, and one exactly at the limit passes because the comparison is strict.
     */
    private fun isInTimeLimit(logDBO: PulsateGeofenceLogDBO, currentTime: Long): Boolean {
        val eventDate = " - EventDate: ${PulsateDebugUtils.getReadableTime(mEventTime)}"
        val currentDate = " - CurrentDate: ${PulsateDebugUtils.getReadableTime(currentTime)}"
        val timeLimit = currentTime - TimeUnit.MINUTES.toMillis(15L)
        if (mEventTime < timeLimit) {
            PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_GEOFENCE_EVENTS, PulsateLogTag.PULSATE_GEOFENCE_EVENT, """
                PulsateSendGeofence - isInTimeLimit() - mEventTime < timeLimit - return
                timeLimit = $timeLimit
                currentTime = $currentTime
                eventTime = $mEventTime
                eventDate = $eventDate
                currentDate = $currentDate

            """.trimIndent())
            logDBO.geofenceEventDetails +=
                    "Event happened more than 15 mins ago$currentDate$eventDate" + "\n"
            logDBO.geofenceEventDetails += "GEOFENCE EVENT FAIL"

            logDBO.geofenceEventStatus = "GEOFENCE EVENT FAIL"
            logDBO.geofenceEventStatusMessage = "Event happened more than 15 mins ago"
            PulsateProvider.getDI().dataManager()
                    .insertPulsateGeofenceLog(logDBO)
            return false
        }
        PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_GEOFENCE_EVENTS, PulsateLogTag.PULSATE_GEOFENCE_EVENT, """
            PulsateSendGeofence - isInTimeLimit()
            eventDate = $eventDate
            currentDate = $currentDate
        """.trimIndent())
        return true
    }

    private fun isActiveGeofence(logDBO: PulsateGeofenceLogDBO): Boolean {
        // A null result from the blocking read counts as not active.
        val isActive = PulsateProvider.getDI().dataManager().isActiveGeofence(logDBO, mGuid, mEvent)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .blockingGet() ?: false
        PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_GEOFENCE_EVENTS, PulsateLogTag.PULSATE_GEOFENCE_EVENT, "PulsateSendGeofence - isActiveGeofence() - $isActive")

        // true means the event was already recorded as active, so sendRequest skips the send.
        if (isActive) {
            PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_GEOFENCE_EVENTS, PulsateLogTag.PULSATE_GEOFENCE_EVENT, "PulsateSendGeofence - isActiveGeofence() - isActive - return")
            return true
        }
        return false
    }

    /**
     * rxSingle wraps the suspending getUserData call so it can be read here with blockingGet; an
     * exception there propagates into sendRequest and ends up in its onError.
     */
    private fun isLocationEnabled(): Boolean {
        val userDataDBO =
                rxSingle { PulsateProvider.getDI().userUseCases().getUserData() }
                        .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).blockingGet()
        PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_GEOFENCE_EVENTS, PulsateLogTag.PULSATE_GEOFENCE_EVENT, "PulsateSendGeofence - isLocationEnabled() - $userDataDBO")
        if (!userDataDBO.isLocationEnabled) {
            PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_GEOFENCE_EVENTS, PulsateLogTag.PULSATE_GEOFENCE_EVENT, "PulsateSendGeofence - isLocationEnabled() - !locationEnabled - return")
            return false
        }
        return true
    }

    private fun startBackgroundJob() {
        PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_GEOFENCE_EVENTS, PulsateLogTag.PULSATE_GEOFENCE_EVENT, "PulsateSendGeofence - startBackgroundJob() - Sending Beacon Event" +
                " immediately failed. Scheduling Job.")
        // The job receives the same event fields, so the event time stays the original one.
        PulsateSendGeofenceJob.scheduleJob(mContext, mLogUuid, mGuid, mName, mEvent, mEventTime, mLat, mLng)
    }

    /**
     * Appends the error message, a failure timestamp and the Internet status to the details, marks
     * the log as failed and saves it; a null message is stored as the text "null".
     */
    internal fun handleError(logDBO: PulsateGeofenceLogDBO, e: Throwable) {
        PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_GEOFENCE_EVENTS, PulsateLogTag.PULSATE_GEOFENCE_EVENT, "PulsateSendGeofence - handleError() - Has access to the Internet - ${PulsateDebugUtils.getInternetConnection()}")

        logDBO.geofenceEventDetails += """
            ${e.message}
        """.trimIndent()
        logDBO.geofenceEventDetails += """
            GEOFENCE EVENT FAIL - ${PulsateDebugUtils.getReadableTime(System.currentTimeMillis())}
        """.trimIndent()
        logDBO.geofenceEventDetails += """
            Has access to the Internet - ${PulsateDebugUtils.getInternetConnection()}
        """.trimIndent()

        logDBO.geofenceEventStatus = "GEOFENCE EVENT FAIL"
        logDBO.geofenceEventStatusMessage = "${e.message}"
        PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_GEOFENCE_EVENTS, PulsateLogTag.PULSATE_GEOFENCE_EVENT, "PulsateSendGeofence - handleError() - ${e.message}")

        PulsateProvider.getDI().dataManager().insertPulsateGeofenceLog(logDBO)
    }

    /**
     * Marks the log as successful and adds the distance between the triggering point and the
     * geofence centre to the details.
     */
    internal fun logOnNext(logDBO: PulsateGeofenceLogDBO, geofenceDBO: PulsateGeofenceDBO) {
        PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_GEOFENCE_EVENTS, PulsateLogTag.PULSATE_GEOFENCE_EVENT, "PulsateSendGeofence - logOnNext()")
        logDBO.geofenceEventDetails += "PulsateSendGeofence - logOnNext()"
        logDBO.geofenceEventDetails += """
            GEOFENCE EVENT SUCCESS - ${PulsateDebugUtils.getReadableTime(System.currentTimeMillis())}
        """.trimIndent()
        logDBO.geofenceEventStatus = "GEOFENCE EVENT SUCCESS"
        logDBO.geofenceEventStatusMessage = "GEOFENCE EVENT SUCCESS"
        // The geofence coordinates are stored as strings; if parsing fails the exception is
        // reported, the status message stays the plain success text, and the log is still saved
        // below.
        try {
            val geofenceLocation = Location("")
            geofenceLocation.latitude = geofenceDBO.lat.toDouble()
            geofenceLocation.longitude = geofenceDBO.lng.toDouble()

            val locationTriggered = Location("")
            locationTriggered.latitude = mLat
            locationTriggered.longitude = mLng

            // distanceTo returns metres, so this can be compared with the stored radius.
            val distance = geofenceLocation.distanceTo(locationTriggered)
            logDBO.geofenceEventDetails += "GEOFENCE EVENT SUCCESS - Distance between location and geofence $distance" + "\n"
            logDBO.geofenceEventDetails += """
                GEOFENCE EVENT SUCCESS - Geofence Radius ${geofenceDBO.radius}
                """.trimIndent()
            logDBO.geofenceEventStatusMessage = "SUCCESS - Distance: $distance Radius: ${geofenceDBO.radius}"
        } catch (e: Exception) {
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
        }

        PulsateProvider.getDI().dataManager().insertPulsateGeofenceLog(logDBO)
    }
}
