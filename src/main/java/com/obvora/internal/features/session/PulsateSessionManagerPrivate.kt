/*
 * Tracks whether an SDK session is active or starting, ending it when the app stops and ceasing
 * session management on logout. start() reads the stored settings and, under a fair lock, either
 * starts a session, reports Blocked, or retries after a delay. startSession() and initSession()
 * call the data manager and record the outcome in lastResponse and sessionState. The flags
 * manageSessions, isSessionActive and isSessionStarting are shared by the start, stop and logging
 * paths. Writing sessionState always clears isSessionStarting, so the session call finishing
 * either way ends the starting phase.
 */
package com.obvora.internal.features.session

import android.app.Application

import com.obvora.internal.PulsateProvider
import com.obvora.internal.common.PulsateConstants
import com.obvora.internal.common.PulsateResource
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.data.model.session.PulsateStartAndGetData
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.fcm.receiver.PulsateFirebaseMessagingService
import com.obvora.internal.features.feed.PulsateInboxManager
import com.obvora.internal.features.session.jobs.PulsateSendEndSession
import com.obvora.internal.lifecycle.PulsateLifecycleListener
import com.obvora.internal.lifecycle.events.PulsateActivityEvent
import com.obvora.internal.lifecycle.events.PulsateAppEvent
import com.obvora.internal.lifecycle.events.PulsateFragmentEvent
import com.obvora.internal.lifecycle.events.PulsateSessionEvent

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.concurrent.withLock

import kotlinx.coroutines.rx3.rxSingle

/**
 * A single injected instance that receives app, activity, fragment and session events through the
 * PulsateLifecycleListener callbacks it overrides.
 */
@Singleton
internal class PulsateSessionManagerPrivate @Inject constructor(

        private val mApplication: Application,
        private val mPulsateDataManager: PulsateDataManager
)
    : PulsateLifecycleListener() {

    /**
     * Copied from the settings' sessionStart flag on each start() that passes the foreground
     * check, and cleared by stopPulsate(); while false, start() schedules a retry instead of
     * starting.
     */
    private var manageSessions = false

    private var isSessionActive: Boolean = false
    /**
     * Public view of isSessionActive whose setter also resets isSessionStarting; for example an
     * error from initSession() sets it to false, which clears the starting flag so a later start()
     * can proceed.
     */
    var sessionState: Boolean
        get() = isSessionActive
        set(value) {
            log("Setting Session state to $value")
            isSessionActive = value
            isSessionStarting = false
        }

    // Denotes whether or not the SDK is in the process of starting a session.
    private var isSessionStarting = false

    // True while logCurrentState() is still logging, so overlapping calls are skipped
    private var mIsLoggingState = false

    // Last session response will always set to either ERROR or the session response object
    private var lastResponse: String? = null

    // Guards the session start checks so only one session start runs at a time,
    // all other session start calls during that time are blocked

    // Lock object
    private val mLock = ReentrantLock(true)

    companion object {
        // @JvmField exposes this as a plain static field to Java callers instead of through getter
        // and setter methods.
        @JvmField
        var shouldUseGetData: Boolean = false
    }

    init {
        log( "PulsateSessionManagerPrivate - init")
    }

    // region ---------------------------- Logs ---------------------------- //

    fun logCurrentState() {
        log( "PulsateSessionManagerPrivate - logCurrentState()")
        // The flag is reset only when the FCM token lookup succeeds or fails; the settings and
        // user-data lookups do not touch it.
        if (mIsLoggingState) return
        mIsLoggingState = true

        log( "\n\n\n\n\n\n---------------------------------------------------------------------------------\n")

        log(
                "PulsateSessionManagerPrivate - logCurrentState() - manageSessions == " +
                "${manageSessions}"
        )

        log(
                "PulsateSessionManagerPrivate - logCurrentState() - isSessionActive == " +
                "${isSessionActive}"
        )

        log(
                "PulsateSessionManagerPrivate - logCurrentState() - isSessionStarting == " +
                "$isSessionStarting"
        )

        log(
                "PulsateSessionManagerPrivate - logCurrentState() - Last session response " +
                lastResponse
        )

        // Each lookup runs on the io scheduler and logs on the main thread, with errors swallowed,
        // so these lines can appear in any order after the synchronous ones above.
        mPulsateDataManager.getPulsateSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<PulsateSettingsDBO> {

                    override fun onSuccess(pulsateSettingsDBO: PulsateSettingsDBO) {
                        log(
                                "PulsateSessionManagerPrivate - logCurrentState() - getPulsateSettings() == " +
                                "$pulsateSettingsDBO"
                        )
                    }

                    override fun onSubscribe(d: Disposable) {}

                    override fun onError(e: Throwable) {}

                })

        // rxSingle turns the suspending getUserData() call into a Single; the use cases are taken
        // from the DI container at call time.
        rxSingle {
            val pulsateUserUseCases = PulsateProvider.getDI().userUseCases()
            return@rxSingle pulsateUserUseCases.getUserData()
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<PulsateUserDataDBO> {

                    override fun onSuccess(pulsateUserDataDBO: PulsateUserDataDBO) {
                        log(
                                "PulsateSessionManagerPrivate - logCurrentState() - getPulsateCurrentUserData() == " +
                                "$pulsateUserDataDBO"
                        )
                    }

                    override fun onSubscribe(d: Disposable) {}

                    override fun onError(e: Throwable) {}

                })

        PulsateFirebaseMessagingService.getFcmToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<String> {

                    override fun onSuccess(fcmToken: String) {
                        log("PulsateSessionManagerPrivate - logCurrentState() - getFcmToken() == $fcmToken")
                        log("\n---------------------------------------------------------------------------------\n")
                        mIsLoggingState = false
                    }

                    override fun onSubscribe(d: Disposable) {}

                    override fun onError(e: Throwable) {
                        log("\n---------------------------------------------------------------------------------\n")
                        mIsLoggingState = false
                    }

                })

        // Runs straight away, before any of the asynchronous lookups above have logged.
        logCurrentLifecycleState()
    }

    // endregion


    // region ---------------------------- Lifecycle Callbacks ---------------------------- //

    override fun onPulsateSessionEvent(event: PulsateSessionEvent) {
        log( "PulsateSessionManagerPrivate - onPulsateSessionEvent()")

        // Only logout acts here; every other session event is ignored.
        when (event) {
            is PulsateSessionEvent.OnPulsateLogout -> {
                stopPulsate()
            }
            else -> {}
        }

    }

    override fun onPulsateAppEvent(event: PulsateAppEvent) {
        log( "PulsateSessionManagerPrivate - onPulsateAppEvent()")

        when(event) {
            is PulsateAppEvent.OnAppStop -> {
                // Logged under LOG_PULSATE_MANAGER rather than the LOG_SESSION_MANAGER category
                // that log() uses.
                PulsateDebugLogger.showLog(
                        PulsateDebugLogger.LOG_PULSATE_MANAGER,
                        PulsateLogTag.PULSATE_SESSION_MANAGER,
                        "ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN"
                )

                // Clear the mUnauthorizedIntent in the Inbox Manager since the app is going to the background
                PulsateInboxManager.mUnauthorizedIntent = null

                endSession()
            }
            else -> {}
        }
    }

    override fun onPulsateActivityEvent(event: PulsateActivityEvent) {
        log("PulsateSessionManagerPrivate - onPulsateActivityEvent(event == $event)")
    }

    override fun onPulsateFragmentEvent(event: PulsateFragmentEvent) {
        log("PulsateSessionManagerPrivate - onPulsateFragmentEvent(event == $event)")
    }

    // endregion


    // region ---------------------------- Session Start ---------------------------- //

    private fun retryStart(
            aliasChanged: Boolean,
            retryCounter: Int,
            reason: String
    ): Observable<PulsateResource<PulsateStartAndGetData>> {

        log( "PulsateSessionManagerPrivate - retryStart(aliasChanged == $aliasChanged)")

        // Waits five seconds and then either calls start() again with the counter raised by one or
        // emits an Error. Trace: start(…, 0) failing leads to retries that call start with 1
        // through 5, and the retry after start(…, 5) emits the error, so six five-second waits
        // pass before it arrives.
        return Observable.timer(5, TimeUnit.SECONDS)
                .flatMap {

                    log("PulsateSessionManagerPrivate - retryStart() - retrying")


                    var incrementedRetryCounter: Int = retryCounter

                    if (retryCounter < 5) {
                        incrementedRetryCounter++
                        start(aliasChanged, incrementedRetryCounter)
                    } else {
                        // The error message carries the reason from the last failed attempt.
                        val startException = Throwable(
                                "startSession failed. Too many retries. Reason: $reason"
                        )

                        Observable.just(PulsateResource.Error<PulsateStartAndGetData>(startException))
                    }

                }

    }

    fun start(
            aliasChanged: Boolean,
            retryCounter: Int
    ): Observable<PulsateResource<PulsateStartAndGetData>> {

        log( "PulsateSessionManagerPrivate - start(aliasChanged == $aliasChanged)")

        // Settings are read again on every call. The lock covers only the state checks and flag
        // writes; it is released once the lambda returns the observable, before that observable is
        // subscribed.
        return mPulsateDataManager.getPulsateSettings().flatMapObservable { pulsateSettingsDBO ->

            mLock.withLock {
                // Unit-test mode skips the foreground check so that start can run off-device.
                if (!PulsateDebugLogger.UNIT_TEST_MODE && !isAppInForeground()) {
                    return@flatMapObservable retryStart(
                            aliasChanged,
                            retryCounter,
                            "startSession failed. isAppInForeground is false"
                    )

                } else {

                    manageSessions = pulsateSettingsDBO.sessionStart

                    if (manageSessions) {

                        // A changed alias forces a new session even when one is already active or
                        // starting.
                        if ((!isSessionActive && !isSessionStarting) || aliasChanged) {
                            manageSessions = true
                            isSessionStarting = true
                            return@flatMapObservable startSession()
                        } else {
                            // Another start is running or a session is already active, so no
                            // second session request is made.
                            return@flatMapObservable Observable.just(PulsateResource.Blocked())
                        }

                    }

                    // Session starts are disabled in settings, so this path waits and retries,
                    // using up the same counter as the foreground failure.
                    return@flatMapObservable retryStart(
                            aliasChanged,
                            retryCounter,
                            "startSession failed. manageSessions is false"
                    )
                }
            }
        }

    }

    private fun startSession(): Observable<PulsateResource<PulsateStartAndGetData>> {
        log( "PulsateSessionManagerPrivate - startSession()")

        manageSessions = true
        isSessionStarting = true

        return initSession()
    }

    private fun initSession(): Observable<PulsateResource<PulsateStartAndGetData>> {
        log( "PulsateSessionManagerPrivate - initSession()")

        // Any emitted resource, whatever its kind, is stored and marks the session active; only a
        // thrown error marks it inactive. Both paths clear isSessionStarting through the
        // sessionState setter.
        return mPulsateDataManager.startSessionGetData()
                .doOnError { throwable: Throwable ->

                    // Store the error and mark the session as inactive
                    lastResponse = "ERROR - ${throwable.message}"
                    sessionState = false
                }
                .doOnNext { startAndGetDataResource: PulsateResource<PulsateStartAndGetData> ->

                    // Store the response from startSessionGetData() and mark the session as active
                    lastResponse = "${startAndGetDataResource.data}"
                    sessionState = true
                }
    }

    // endregion


    // region ---------------------------- Session Stop ---------------------------- //

    // Stops Pulsate from managing sessions
    fun stopPulsate() {

        log( "PulsateSessionManagerPrivate - stopPulsate()")

        // This holds only until the next start(), which copies manageSessions from settings again.
        manageSessions = false
        sessionState = false
    }

    private fun endSession() {

        log( "PulsateSessionManagerPrivate - endSession()")

        // With no active session nothing is sent, but sessionState is still written so that
        // isSessionStarting is reset.
        if (!isSessionActive) {

            log(
                    "PulsateSessionManagerPrivate - endSession() - Trying to end session but " +
                    "session isnt active"
            )

            sessionState = false
            return
        }

        sessionState = false
        // The end-session report is sent only when a session was active; it is handed to
        // PulsateSendEndSession using the DIRECT send method.
        PulsateSendEndSession(mApplication, PulsateConstants.SendDataMethod.DIRECT).tryAgain()
    }

    // endregion

    private fun log(message: String) {
        // All messages from this class go through the LOG_SESSION_MANAGER category, so whether
        // they appear depends on that logger setting.
        PulsateDebugLogger.showLog(
                PulsateDebugLogger.LOG_SESSION_MANAGER,
                PulsateLogTag.PULSATE_SESSION_MANAGER,
                message
        )
    }

}
