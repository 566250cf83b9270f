/*
 * Sends one beacon sighting (uuid, major, minor, event string and event time) to the backend and
 * keeps a per-event log record up to date. tryAgain picks the route from the send method: DIRECT
 * sends now and, on an error, builds a BACKGROUND copy that schedules a job, while FORCE sends
 * while ignoring the gates. sendRequest loads or creates the log record, then runs four checks in
 * order (event age, already active, valid beacon, location enabled). Any failed check ends the
 * send quietly. If all pass, it calls the data manager and writes SUCCESS or FAIL into the record.
 * The instance's mLogUuid is replaced by the loaded record's id, so any later copy refers to the
 * same log.
 */
package com.obvora.internal.features.location.beacon.jobs

import android.annotation.SuppressLint
import android.content.Context

import androidx.work.Data

import com.obvora.internal.PulsateProvider
import com.obvora.internal.common.PulsateConstants
import com.obvora.internal.common.PulsateConstants.SendDataMethod.BACKGROUND
import com.obvora.internal.common.PulsateConstants.SendDataMethod.DIRECT
import com.obvora.internal.common.PulsateConstants.SendDataMethod.FORCE
import com.obvora.internal.data.room.logs.models.PulsateBeaconLogDBO
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateDebugLogger.LOG_BEACON_EVENTS
import com.obvora.internal.features.debug.PulsateDebugUtils.getInternetConnection
import com.obvora.internal.features.debug.PulsateDebugUtils.getReadableTime
import com.obvora.internal.features.debug.PulsateLogTag.PULSATE_BEACON_EVENT

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.rx3.rxSingle

import org.altbeacon.beacon.Beacon

import retrofit2.HttpException

internal class PulsateSendBeacon(
    private val mContext: Context,
    private var mLogUuid: String,
    private val mUuid: String,
    private val mMajor: String,
    private val mMinor: String,
    private val mEvent: String,
    private val mEventTime: Long,
    private val mSendDataMethod: PulsateConstants.SendDataMethod
) {

    private val mScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mHandler = CoroutineExceptionHandler { _, exception ->
        PulsateProvider.getDI().pulsateNewRelicManager().caughtException(exception)
    }

    /**
     * Builds an instance from WorkManager input Data. A missing string key becomes an empty
     * string. A missing event time, or null extras, becomes the current time, so such an event
     * always passes the 15-minute age check.
     */
    constructor(context: Context, extras: Data?, sendDataMethod: PulsateConstants.SendDataMethod) : this(
        context,
        extras?.getString("BEACON_LOG_UUID") ?: "",
        extras?.getString("BEACON_UUID") ?: "",
        extras?.getString("BEACON_MAJOR") ?: "",
        extras?.getString("BEACON_MINOR") ?: "",
        extras?.getString("BEACON_EVENT") ?: "",
        extras?.getLong("BEACON_EVENT_TIME", System.currentTimeMillis()) ?: System.currentTimeMillis(),
        sendDataMethod
    )

    /**
     * Dispatches on the send method given at construction. Any other SendDataMethod value falls
     * into the empty else branch and does nothing.
     */
    fun tryAgain() {
        when (mSendDataMethod) {
            DIRECT -> sendDirectRequest()
            BACKGROUND -> startBackgroundJob()
            // A forced send only logs the result. Unlike DIRECT, an error here does not fall back
            // to a background job.
            FORCE -> sendRequest(true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onError(e: Throwable) {
                        PulsateDebugLogger.showLog(LOG_BEACON_EVENTS, PULSATE_BEACON_EVENT, "PulsateSendBeacon - sendDirectRequest() - onError() - ${e.message}")
                    }

                    override fun onComplete() {
                        PulsateDebugLogger.showLog(LOG_BEACON_EVENTS, PULSATE_BEACON_EVENT, "PulsateSendBeacon - sendDirectRequest() - onComplete()")
                    }
                })
            else -> {}
        }
    }

    /**
     * Sends without force. A check that fails completes normally, so only a send error reaches
     * onError and triggers the fallback.
     */
    private fun sendDirectRequest() {
        sendRequest()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}

                override fun onError(e: Throwable) {
                    PulsateDebugLogger.showLog(LOG_BEACON_EVENTS, PULSATE_BEACON_EVENT, "PulsateSendBeacon - sendDirectRequest(force = true) - onError() - ${e.message}")
                    // The fallback copies this instance's fields, including mLogUuid as updated by
                    // sendRequest, so the scheduled job continues the same log record.
                    PulsateSendBeacon(
                        mContext, mLogUuid, mUuid, mMajor, mMinor, mEvent, mEventTime,
                        PulsateConstants.SendDataMethod.BACKGROUND
                    ).tryAgain()
                }

                override fun onComplete() {
                    PulsateDebugLogger.showLog(LOG_BEACON_EVENTS, PULSATE_BEACON_EVENT, "PulsateSendBeacon - sendDirectRequest(force = true) - onComplete()")
                }
            })
    }

    /**
     * Returns a cold Completable, so nothing runs until it is subscribed. The body makes several
     * blocking calls, so it must be subscribed off the main thread; both callers here use
     * Schedulers.io().
     */
    @SuppressLint("CheckResult")
    fun sendRequest(force: Boolean = false): Completable {
        return Completable.create { emitter ->
            PulsateDebugLogger.showLog(LOG_BEACON_EVENTS, PULSATE_BEACON_EVENT, "PulsateSendBeacon - sendRequest()")
            val currentTime: Long = System.currentTimeMillis()

            val bm = PulsateProvider.getDI().dataManager()

            // If the log lookup errors, a new record is built from this instance's fields with
            // empty strings for the last three values, so the send can still go ahead.
            val dbo = bm.getPulsateBeaconLog(mLogUuid)
                .onErrorResumeNext { _ ->
                    Single.just(
                        PulsateBeaconLogDBO(
                            mUuid, mMajor, mMinor, mEvent, mEventTime,
                            "", "", ""
                        )
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .blockingGet()
            // Adopts the record's id so later retries and log text refer to the stored record.
            mLogUuid = dbo.logUuid
            dbo.beaconEventDetails += "PulsateSendBeacon - sendRequest()"
            dbo.beaconEventDetails += """Beacon Event Data - LogUuid: $mLogUuid
                Uuid: $mUuid Major: $mMajor Minor: $mMinor Event: $mEvent
                EventTime: ${getReadableTime(mEventTime)}
                SendDataMethod: $mSendDataMethod
                """

            // The same Beacon object is used both for the send and for registering the active
            // beacon after success.
            val beacon = Beacon.Builder()
                .setId1(mUuid)
                .setId2(mMajor)
                .setId3(mMinor)
                .build()


            // The checks run in order and each ends with onComplete rather than an error, so
            // callers treat a skipped event as done and never retry it. force is tested after the
            // call, so the checks still run when forced: a stale forced event still gets a FAIL
            // record saved before it is sent.
            if (!isInTimeLimit(dbo, currentTime) && !force) {
                emitter.onComplete()
                return@create
            }

            if (isActiveBeacon(dbo) && !force) {
                emitter.onComplete()
                return@create
            }

            if (!isValidBeacon() && !force) {
                emitter.onComplete()
                return@create
            }

            if (!isLocationEnabled() && !force) {
                emitter.onComplete()
                return@create
            }


            // The first onNext counts as success: it saves the SUCCESS record, registers the
            // beacon as active and completes the emitter.
            bm.sendBeaconEvent(dbo, beacon, mEvent)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(next: Any) {
                        logOnNext(dbo)
                        PulsateProvider.getDI().locationManager().insertActiveBeacon(beacon, mEvent)
                        emitter.onComplete()
                    }

                    override fun onError(e: Throwable) {
                        PulsateDebugLogger.showLog(LOG_BEACON_EVENTS, PULSATE_BEACON_EVENT, "PulsateSendBeacon - sendRequest() - sendBeaconEvent() - onError()")
                        // 404 responses and known Pulsate errors complete; anything else is passed on as an error
                        val isUnknownError = if (e is HttpException) {
                            // For example, a 404 gives false and the send completes, while a 500
                            // gives true and the error is passed on, which in the DIRECT route
                            // schedules the background job.
                            e.code() != 404
                        } else {
                            // A message of null counts as unknown. A message containing "Pulsate
                            // Error" counts as known and ends in onComplete.
                            e.message == null || !e.message!!.contains("Pulsate Error")
                        }

                        // Runs before the emitter is notified, so the FAIL record is saved whether
                        // the error is passed on or swallowed.
                        handleError(dbo, e)

                        if (isUnknownError) {
                            emitter.onError(e)
                        } else {
                            emitter.onComplete()
                        }
                    }

                    override fun onComplete() {
                        PulsateDebugLogger.showLog(LOG_BEACON_EVENTS, PULSATE_BEACON_EVENT, "PulsateSendBeacon - sendRequest() - sendBeaconEvent() - onComplete()")
                        emitter.onComplete()
                    }
                })
        }
    }

    /**
     * Returns false when the event is older than 15 minutes and saves a FAIL record as a side
     * effect. For example, with currentTime 1,000,000,000 ms the limit is 999,100,000; an event at
     * 999,000,000 fails. An event exactly at the limit passes, because the test is strict.
     */
    private fun isInTimeLimit(logDBO: PulsateBeaconLogDBO, currentTime: Long): Boolean {
        val eventDate = " - EventDate: ${getReadableTime(mEventTime)}"
        val currentDate = " - CurrentDate: ${getReadableTime(currentTime)}"
        val timeLimit: Long = currentTime - TimeUnit.MINUTES.toMillis(15)

        if (mEventTime < timeLimit) {
            """
                    PulsateSendBeacon - isInTimeLimit() - mEventTime < timeLimit - return
                    timeLimit = $timeLimit
                    currentTime = $currentTime
                    eventTime = $mEventTime
                    eventDate = $eventDate
                    currentDate = $currentDate
    
                """.trimIndent().apply {
                PulsateDebugLogger.showLog(LOG_BEACON_EVENTS, PULSATE_BEACON_EVENT, this)
            }

            logDBO.beaconEventDetails += "Event happened more than 15 mins ago$currentDate$eventDate\n"
            logDBO.beaconEventDetails += "BEACON EVENT FAIL"
            logDBO.beaconEventStatus = "BEACON EVENT FAIL"
            logDBO.beaconEventStatusMessage = "Event happened more than 15 mins ago"
            PulsateProvider.getDI().dataManager().insertPulsateBeaconLog(logDBO)

            return false
        }

        """
                PulsateSendBeacon - isInTimeLimit()
                eventDate = $eventDate
                currentDate = $currentDate
    
            """.trimIndent().apply {
            PulsateDebugLogger.showLog(LOG_BEACON_EVENTS, PULSATE_BEACON_EVENT, this)
        }

        return true
    }

    /**
     * Asks the data manager, with a blocking call, whether this beacon and event are already
     * active. true tells sendRequest to skip the send so the event is not sent twice.
     */
    private fun isActiveBeacon(logDBO: PulsateBeaconLogDBO): Boolean {
        var isActive = PulsateProvider.getDI().dataManager()
            .isActiveBeacon(logDBO, mUuid, mMajor, mMinor, mEvent)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .blockingGet()
        PulsateDebugLogger.showLog(LOG_BEACON_EVENTS, PULSATE_BEACON_EVENT, "PulsateSendBeacon - isActiveBeacon() - $isActive")

        if (isActive) {
            PulsateDebugLogger.showLog(LOG_BEACON_EVENTS, PULSATE_BEACON_EVENT, "PulsateSendBeacon - isActiveBeacon() - isActive - return")
            return true
        }

        return false
    }

    /**
     * Blocking check that the uuid, major and minor belong to a known beacon. false stops the
     * send.
     */
    private fun isValidBeacon(): Boolean {
        var isValid = PulsateProvider.getDI().dataManager()
            .isValidBeacon(mUuid, mMajor, mMinor)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .blockingGet()
        PulsateDebugLogger.showLog(LOG_BEACON_EVENTS, PULSATE_BEACON_EVENT, "PulsateSendBeacon - isValidBeacon() - $isValid")

        if (!isValid) {
            PulsateDebugLogger.showLog(LOG_BEACON_EVENTS, PULSATE_BEACON_EVENT, "PulsateSendBeacon - isValidBeacon() - !isValid - return")
            return false
        }

        return true
    }

    /**
     * rxSingle wraps the suspending getUserData call as a Single, and blockingGet holds the
     * calling thread until the user data returns.
     */
    private fun isLocationEnabled(): Boolean {
        var locationEnabled = rxSingle {
            PulsateProvider.getDI().userUseCases().getUserData()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .blockingGet()
        PulsateDebugLogger.showLog(LOG_BEACON_EVENTS, PULSATE_BEACON_EVENT, "PulsateSendBeacon - isLocationEnabled() - $locationEnabled")
        if (!locationEnabled.isLocationEnabled) {
            PulsateDebugLogger.showLog(LOG_BEACON_EVENTS, PULSATE_BEACON_EVENT, "PulsateSendBeacon - isLocationEnabled() - !locationEnabled - return")
            return false
        }

        return true
    }

    /**
     * Passes the current fields, including the possibly updated mLogUuid, to PulsateSendBeaconJob
     * so the send is retried later.
     */
    private fun startBackgroundJob() {
        PulsateDebugLogger.showLog(
            LOG_BEACON_EVENTS,
            PULSATE_BEACON_EVENT,
            "PulsateSendBeacon - startBackgroundJob() - Sending Beacon Event immediately failed. Scheduling Job."
        )
        PulsateSendBeaconJob.scheduleJob(mContext, mLogUuid, mUuid, mMajor, mMinor, mEvent, mEventTime)
    }

    /**
     * Appends the error message, a timestamp and the connectivity state to the record, marks it
     * FAIL and saves it. A null message is written as the text "null" by the string template.
     */
    internal fun handleError(logDBO: PulsateBeaconLogDBO, e: Throwable) {
        PulsateDebugLogger.showLog(
            LOG_BEACON_EVENTS,
            PULSATE_BEACON_EVENT,
            "PulsateSendBeacon - handleError() - Has access to the Internet - ${getInternetConnection()}"
        )

        logDBO.beaconEventDetails += """
            ${e.message}
        """.trimIndent()

        logDBO.beaconEventDetails += """
            BEACON EVENT FAIL - ${getReadableTime(System.currentTimeMillis())}
        """.trimIndent()

        logDBO.beaconEventDetails += """
            Has access to the Internet - ${getInternetConnection()}
        """.trimIndent()

        logDBO.beaconEventStatus = "BEACON EVENT FAIL"
        logDBO.beaconEventStatusMessage = "${e.message}"

        PulsateDebugLogger.showLog(LOG_BEACON_EVENTS, PULSATE_BEACON_EVENT, "PulsateSendBeacon - handleError() - ${e.message}")
        PulsateProvider.getDI().dataManager().insertPulsateBeaconLog(logDBO)
    }

    /**
     * Marks the record SUCCESS with a timestamp and saves it. It is called from the first onNext,
     * before the active beacon is inserted.
     */
    internal fun logOnNext(logDBO: PulsateBeaconLogDBO) {
        PulsateDebugLogger.showLog(LOG_BEACON_EVENTS, PULSATE_BEACON_EVENT, "PulsateSendBeacon - logOnNext()")

        logDBO.beaconEventDetails += "PulsateSendBeacon - logOnNext()"

        logDBO.beaconEventDetails += """
            BEACON EVENT SUCCESS - ${getReadableTime(System.currentTimeMillis())}
        """.trimIndent()

        logDBO.beaconEventStatus = "BEACON EVENT SUCCESS"
        logDBO.beaconEventStatusMessage = "BEACON EVENT SUCCESS"

        PulsateProvider.getDI().dataManager().insertPulsateBeaconLog(logDBO)
    }

}
