/*
 * Shows one in-app notification at a time over the current activity and records what the user does
 * with it. Callers from a session or an event, activity resumes and showLastInAppNotification all
 * hand a notification to tryToShowInAppMessage. After a 1 s delay it stores the notification as
 * the held one, records delivery, checks whether it can be shown, then builds and shows the view.
 * A failed check or build is retried every 5 s up to a limit, after which a bounce or error event
 * is recorded. Clicks, dismisses and session end record an action and clear the held notification,
 * the visible flag and the jobs through deleteInAppMessage.
 */
package com.obvora.internal.features.inapp

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import com.obvora.external.pulsate.common.PulsateError
import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.data.model.session.inappnotification.PulsateInAppNotification
import com.obvora.internal.data.network.dto.response.session.inappnotification.PulsateInAppNotificationDTO
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.inapp.entities.IPulsateInApp
import com.obvora.internal.features.inapp.entities.builder.PulsateInAppBuilder
import com.obvora.internal.features.inapp.entities.builder.PulsateInAppBuilder.IPulsateInAppListener.PulsateClickType
import com.obvora.internal.features.inapp.entities.builder.PulsateInAppBuilder.IPulsateInAppListener.PulsateDismissType
import com.obvora.internal.features.user.use_case.PulsateUserUseCases
import com.obvora.internal.lifecycle.PulsateLifecycleListener
import com.obvora.internal.lifecycle.events.PulsateActivityEvent
import com.obvora.internal.lifecycle.events.PulsateAppEvent
import com.obvora.internal.lifecycle.events.PulsateFragmentEvent
import com.obvora.internal.lifecycle.events.PulsateSessionEvent
import com.obvora.internal.util.PulsateUtils
import java.io.IOException
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx3.await

/**
 * As a singleton, one instance owns the held notification and visibility state for the whole app,
 * so every show request, retry and lifecycle callback works on the same fields.
 */
@Singleton
class PulsateInAppManagerPrivate @Inject constructor(
    private val mApplication: Application,
    private val mPulsateDataManager: PulsateDataManager,
    private val mPulsateUserUseCases: PulsateUserUseCases
) : PulsateLifecycleListener() {

    /**
     * The notification currently being shown or waited on. It is set only inside the show job,
     * after the delay, and cleared by deleteInAppMessage. Its send flags also stop duplicate
     * events in sendInAppEvent.
     */
    private var mPulsateInAppNotification: PulsateInAppNotification? = null
    /**
     * The pending or running show attempt. Retries reuse this field, so any new attempt cancels
     * the one before it.
     */
    private var mShowInAppJob: Job? = null
    /**
     * The delayed job started by showLastInAppNotification. buildInApp and deleteInAppMessage
     * cancel it, so it cannot fire a second show.
     */
    private var mShowLastInAppJob: Job? = null
    private var mRetryInAppJob: Job? = null
    /**
     * The built view for the held notification. It is kept so that an activity pause can call
     * swapActivity on it.
     */
    private var mPulsateInApp: IPulsateInApp? = null
    /**
     * True from a successful showInApp until a pause, click, dismiss or delete. While it is true,
     * canShowInApp refuses every new attempt with InAppVisible.
     */
    private var mPopupVisible: Boolean = false

    init {
        log("init")
    }

    override fun onPulsateSessionEvent(event: PulsateSessionEvent) {
        log("onPulsateSessionEvent() - event: $event")
        when (event) {
            is PulsateSessionEvent.OnPulsateSessionEnd -> {
                log("onPulsateSessionEvent() - PulsateSessionEvent.OnPulsateSessionEnd")
                // A notification still held when the session ends counts as dismissed and is
                // dropped. An empty campaign GUID is passed if it has none.
                mPulsateInAppNotification?.let { inAppNotification ->
                    sendInAppEvent(
                        campaignGuid = inAppNotification.campaignGuid ?: "",
                        event = "in_app_dismiss"
                    )
                    deleteInAppMessage()
                }
            }
            else -> {}
        }
    }

    override fun onPulsateActivityEvent(event: PulsateActivityEvent) {
        log("onPulsateActivityEvent() - event: $event")
        // All handling runs on the UI thread of the current activity. When there is no current
        // activity, the event is ignored entirely.
        mCurrentActivity?.runOnUiThread {
            when (event) {
                is PulsateActivityEvent.OnActivityResumed -> {
                    log("onPulsateActivityEvent() - PulsateActivityEvent.OnActivityResumed")
                    // Each resume tries the held notification again with a fresh retry count. A
                    // notification that failed to show earlier, or was only paused, can therefore
                    // appear on the next screen.
                    tryToShowInAppMessage(
                        inAppNotification = mPulsateInAppNotification,
                        retry = 0,
                        force = false
                    )
                }
                is PulsateActivityEvent.OnActivityPaused -> {
                    log("onPulsateActivityEvent() - PulsateActivityEvent.OnActivityPaused")
                    // A pause clears the visible flag so the same notification can pass
                    // canShowInApp again on the next resume.
                    mPopupVisible = false
                    mPulsateInApp?.swapActivity()
                }
                else -> {}
            }
        }
    }

    override fun onPulsateAppEvent(event: PulsateAppEvent) {

    }

    override fun onPulsateFragmentEvent(event: PulsateFragmentEvent) {

    }

    fun showLastInAppNotification(force: Boolean = false) {
        log("showLastInAppNotification() - force: $force")
        // Cancelling both jobs first means that repeated calls within the 1 s delay collapse into
        // one attempt.
        mShowLastInAppJob?.cancel()
        mRetryInAppJob?.cancel()
        mShowLastInAppJob = mScope.launch(mHandler) {
            try {
                delay(1_000)
                // Reads the held notification after the delay, not at call time. A delete that
                // happens during the wait therefore turns this into a no-op.
                tryToShowInAppMessage(
                    inAppNotification = mPulsateInAppNotification,
                    retry = 0,
                    force = force
                )
            } catch (e: Exception) {
                log("showLastInAppNotification() - error: $e")
            }
        }
    }

    fun showInAppMessageFromSession(inAppNotification: PulsateInAppNotification?) {
        log("showInAppMessageFromSession() - inAppNotification: $inAppNotification")
        // Uses equals against the held notification. Re-sending the one already held neither
        // restarts its pending attempt nor resets its retry count.
        if (mPulsateInAppNotification == inAppNotification) {
            log("showInAppMessageFromSession() - mPulsateInAppNotification == inAppNotification - return")
            return
        }
        tryToShowInAppMessage(inAppNotification, retry = 0, force = false)
    }

    fun showInAppMessageFromEvent(inAppNotification: PulsateInAppNotification) {
        log("showInAppMessageFromEvent() - inAppNotification: $inAppNotification")
        if (mPulsateInAppNotification == inAppNotification) {
            log("showInAppMessageFromEvent() - mPulsateInAppNotification == inAppNotification - return")
            return
        }
        tryToShowInAppMessage(inAppNotification, retry = 0, force = false)
    }

    private fun tryToShowInAppMessage(
        inAppNotification: PulsateInAppNotification?,
        retry: Long,
        force: Boolean
    ) {
        log("tryToShowInAppMessage() - inAppNotification: $inAppNotification, retry: $retry, force: $force")
        // A null or empty notification stops here, before any job is cancelled, so an ongoing
        // attempt for another notification survives.
        if (inAppNotification == null || inAppNotification.isEmpty()) {
            log("tryToShowInAppMessage() - inAppNotification == null || inAppNotification.isEmpty()")
            return
        }
        // Only one show attempt may be pending. This cancel also hits the caller's own job when a
        // retry calls in, but that job has no suspension point left.
        mShowInAppJob?.cancel()
        mShowInAppJob = mScope.launch(mHandler) {
            log("tryToShowInAppMessage() - mShowInAppJob - launch")
            if (inAppNotification.isEmpty()) {
                log("tryToShowInAppMessage() - mShowInAppJob - inAppNotification == null || inAppNotification.isEmpty()")
                return@launch
            }
            delay(1_000)
            // Stored before the checks, so even a notification that cannot be shown yet stays held
            // for later resumes and retries. Its send flags also apply to the delivery event just
            // below.
            mPulsateInAppNotification = inAppNotification
            sendInAppEvent(inAppNotification.campaignGuid, "in_app_delivery")
            // The activity is sampled after the 1 s delay, so the checks see whatever screen is
            // current now.
            val currentActivity = mCurrentActivity
            val inAppError =
                canShowInApp(
                    currentActivity,
                    inAppNotification,
                    force
                )
            // Every error except None has shouldRetry set, so each failed check leads into the
            // retry path.
            if (inAppError !is PulsateInAppError.None) {
                log("tryToShowInAppMessage() - mShowInAppJob - inAppError !is PulsateInAppError.None - return@launch")
                handleInAppError(
                    inAppNotification = inAppNotification,
                    retry = retry,
                    force = force,
                    inAppError = inAppError
                )
                return@launch
            }
            try {
                log("tryToShowInAppMessage() - mShowInAppJob - try")
                // buildInApp suspends on the settings read and a switch to the main thread. Any
                // exception there, or in showInApp, lands in the catch below and is retried as
                // InAppBuildException.
                val inApp = buildInApp(inAppNotification)
                if (inApp == null) {
                    log("tryToShowInAppMessage() - mShowInAppJob - try - inApp == null - return@launch")
                    handleInAppError(
                        inAppNotification = inAppNotification,
                        retry = retry,
                        force = force,
                        inAppError = PulsateInAppError.InAppBuildFailed
                    )
                    return@launch
                }
                log("tryToShowInAppMessage() - mShowInAppJob - try - showInApp")
                mPulsateInApp = inApp
                // Shows on the activity current at this point, which may differ from the one
                // checked above if a switch happened during the build.
                inApp.showInApp(mCurrentActivity!!)
                mPopupVisible = true
                // The impression is recorded only after showInApp returns without throwing and the
                // visible flag is set.
                sendInAppEvent(inAppNotification.campaignGuid, "in_app_impression")
            } catch (e: Exception) {
                log("tryToShowInAppMessage() - mShowInAppJob - catch - error: ${e}")
                handleInAppError(
                    inAppNotification = inAppNotification,
                    retry = retry,
                    force = force,
                    inAppError = PulsateInAppError.InAppBuildException(e)
                )
            }
        }
    }

    /**
     * Checks run in a fixed order and the first failure wins. The visibility, activity and
     * validity checks come before force, so force skips only the user's in-app setting. Example:
     * with force true and in-app disabled, the result is None. With force true and a finishing
     * activity, the result is ActivityFinishing.
     */
    private suspend fun canShowInApp(
        activity: Activity?,
        inAppNotification: PulsateInAppNotification,
        force: Boolean
    ): PulsateInAppError {
        log("canShowInApp()")
        if (mPopupVisible) {
            return PulsateInAppError.InAppVisible
        }
        if (activity == null) {
            return PulsateInAppError.ActivityNull
        }
        if (activity.isChangingConfigurations) {
            return PulsateInAppError.ActivityChangingConfig
        }
        if (activity.isFinishing) {
            return PulsateInAppError.ActivityFinishing
        }
        if (!inAppNotification.isValid()) {
            return PulsateInAppError.InAppIsNotValid
        }
        if (force) {
            return PulsateInAppError.None
        }
        // Only non-forced attempts read user data, so a forced show never waits on this lookup.
        val userData = mPulsateUserUseCases.getUserData()
        if (!userData.isInAppEnabled) {
            return PulsateInAppError.InAppIsDisabled(userData)
        }
        log("canShowInApp() - true")
        return PulsateInAppError.None
    }

    /**
     * Each error carries the log text passed to handleInAppError and whether to retry. Only None
     * has shouldRetry false, and it is never passed to handleInAppError.
     */
    sealed class PulsateInAppError(val message: String, val shouldRetry: Boolean) {
        object None : PulsateInAppError("", false)
        object InAppVisible : PulsateInAppError("IN_APP ERROR - Can not show In App. Another In App is already visible. Showing the In App will be retried.", true)
        object ActivityNull : PulsateInAppError("IN_APP ERROR - Can not show In App. Activity is null. Showing the In App will be retried. Showing the In App will be retried.", true)
        object ActivityChangingConfig : PulsateInAppError("IN_APP ERROR - Can not show In App. Activity isChangingConfigurations. Showing the In App will be retried.", true)
        object ActivityFinishing : PulsateInAppError("IN_APP ERROR - Can not show In App. Activity is finishing. Showing the In App will be retried.", true)
        object InAppIsNotValid : PulsateInAppError("IN_APP ERROR - Can not show In App. In App is not valid.", true)
        class InAppIsDisabled(userData: PulsateUserDataDBO) : PulsateInAppError("IN_APP ERROR - Can not show In App. In App is not enabled. Showing the In App will be retried. User data - $userData", true)
        object InAppBuildFailed : PulsateInAppError("IN_APP ERROR - Can not show In App. buildPulsateInApp returned null.", true)
        class InAppBuildException(e: Exception) : PulsateInAppError("IN_APP ERROR - Can not show In App. Try / Catch exception. ${e.message}", true)
    }

    private suspend fun buildInApp(inAppNotification: PulsateInAppNotification): IPulsateInApp? {
        log("buildInApp() - inAppNotification: $inAppNotification")
        val activity = mCurrentActivity!!
        // Settings come from an Rx source awaited in the coroutine. The duration is converted to
        // milliseconds below, so a setting of 5 becomes 5000.
        val userData = mPulsateDataManager.getPulsateSettings().await()
        val mainLayout = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        // Settings hold the duration in seconds
        val duration: Int = userData.inAppDuration * 1000
        // View creation runs on the main thread. Pending show-last and retry jobs are cancelled
        // there first, so they cannot start another show while this one is being built.
        return withContext(Dispatchers.Main) {
            mShowLastInAppJob?.cancel()
            mRetryInAppJob?.cancel()
            buildPulsateInApp(
                inApp = inAppNotification,
                parentView = mainLayout,
                duration = duration
            )
        }
    }

    private fun buildPulsateInApp(
        inApp: PulsateInAppNotification,
        parentView: ViewGroup,
        duration: Int
    ): IPulsateInApp? {
        log("buildPulsateInApp() - inApp: $inApp, parentView: $parentView, duration: $duration")
        // The listener routes the built view's dismiss and click callbacks back to this manager.
        // Those callbacks are what clear the visible flag and the held notification.
        return PulsateInAppBuilder()
            .inApp(inApp)
            .application(mApplication)
            .parentView(parentView)
            .duration(duration)
            .listener(object : PulsateInAppBuilder.IPulsateInAppListener {
                override fun onDismiss(dismissInApp: PulsateInAppNotification, dismissType: PulsateDismissType) {
                    onInAppDismiss(dismissInApp, dismissType)
                }
                override fun onClick(clickInApp: PulsateInAppNotification, clickType: PulsateClickType) {
                    onInAppClick(clickInApp, clickType)
                }
            })
            .build()
    }

    /**
     * The visible flag is cleared for every dismiss type. Only timeout, swipe and action also
     * record an event and drop the held notification. Other types leave it held, so a later resume
     * can show it again.
     */
    private fun onInAppDismiss(dismissInApp: PulsateInAppNotification, dismissType: PulsateDismissType) {
        log("onInAppDismiss() - dismissInApp: $dismissInApp, dismissType: $dismissType")
        mPopupVisible = false

        when (dismissType) {
            PulsateDismissType.PULSATE_IN_APP_DISMISS_EVENT_TIMEOUT -> {
                // The event is recorded before deleteInAppMessage, so sendInAppEvent can still
                // read the held notification's send flags.
                sendInAppEvent(dismissInApp.campaignGuid, "in_app_time_out")
                deleteInAppMessage()
            }
            PulsateDismissType.PULSATE_IN_APP_DISMISS_EVENT_SWIPE,
            PulsateDismissType.PULSATE_IN_APP_DISMISS_EVENT_ACTION -> {
                sendInAppEvent(dismissInApp.campaignGuid, "in_app_dismiss")
                deleteInAppMessage()
            }
            else -> {}
        }
    }

    /**
     * A body tap counts as button one. Both buttons share one sendClick flag, so at most one click
     * is recorded per notification. The held notification is deleted for every click type.
     */
    private fun onInAppClick(clickInApp: PulsateInAppNotification, clickType: PulsateClickType) {
        log("onInAppClick() - clickInApp: $clickInApp, clickType: $clickType")
        mPopupVisible = false
        when (clickType) {
            PulsateClickType.PULSATE_IN_APP_CLICK_BODY,
            PulsateClickType.PULSATE_IN_APP_CLICK_ONE -> {
                sendInAppEvent(clickInApp.campaignGuid, "in_app_button_click_one")
            }
            PulsateClickType.PULSATE_IN_APP_CLICK_TWO -> {
                sendInAppEvent(clickInApp.campaignGuid, "in_app_button_click_two")
            }
            else -> {}
        }
        deleteInAppMessage()
    }

    /**
     * The first failure arrives with retry 0, and each scheduled attempt adds 1. After attempts
     * numbered 0 to 10 fail, the attempt with retry 11 exceeds the limit, which gives 12 attempts
     * and 11 waits of 5 s before giving up.
     */
    private fun retryShowInAppMessage(
        inAppNotification: PulsateInAppNotification?,
        retry: Long,
        force: Boolean,
        inAppError: PulsateInAppError
    ) {
        log("retryShowInAppMessage() - inAppNotification: $inAppNotification, retry: $retry, force: $force, inAppError: $inAppError")
        if (retry > 10) {
            log("retryShowInAppMessage() - retry limit reached")
            inAppNotification?.let {
                log("retryShowInAppMessage() - inAppNotification != null")
                // A notification that kept failing only because in-app was disabled is recorded as
                // a bounce. Any other final reason is recorded as an error, and that event has no
                // send flag, so it is sent on every final failure.
                if (inAppError is PulsateInAppError.InAppIsDisabled) {
                    log("retryShowInAppMessage() - inAppError is PulsateInAppError.InAppIsDisabled - Send IN_APP_BOUNCED")
                    sendInAppEvent(
                        campaignGuid = it.campaignGuid,
                        event = "in_app_bounce"
                    )
                } else {
                    log("retryShowInAppMessage() - inAppError is not PulsateInAppError.InAppIsDisabled - Send IN_APP_ERROR")
                    sendInAppEvent(
                        campaignGuid = it.campaignGuid,
                        event = "in_app_error"
                    )
                }
            }
            log("IN_APP ERROR - Can not show In App. Retry limit reached. Fail reason - ${inAppError.message}. In App - $inAppNotification", logAsError = true)
            return
        }
        mShowInAppJob?.cancel()
        // The wait reuses mShowInAppJob, so a new show request, delete or resume attempt cancels
        // the pending retry.
        mShowInAppJob = mScope.launch(mHandler) {
            log("retryShowInAppMessage() - mShowInAppJob - launch")
            try {
                log("retryShowInAppMessage() - mShowInAppJob - try")
                delay(5_000)
                log("retryShowInAppMessage() - mShowInAppJob - tryToShowInAppMessage()")
                tryToShowInAppMessage(
                    inAppNotification = inAppNotification,
                    retry = retry + 1,
                    force = force
                )
            } catch (e: Exception) {
                log("retryShowInAppMessage() - mShowInAppJob - catch - e: $e")
                PulsateProvider.getDI(mApplication).pulsateNewRelicManager().caughtException(e)
            }
        }
    }

    private fun sendInAppEvent(campaignGuid: String?, event: String) {
        log("sendInAppEvent() - campaignGuid: $campaignGuid, event: $event")
        // Tracked events read a flag from the held notification and then clear it. When no
        // notification is held, the flag defaults to true, so the event is always sent.
        var shouldSendEvent: Boolean
        // Each event type is sent at most once per in-app notification
        when (event) {
            "in_app_delivery" -> {
                shouldSendEvent = mPulsateInAppNotification?.sendDelivery ?: true
                // Delivery is called on each attempt, including retries, but after the first call
                // this flag is false and later ones are skipped.
                mPulsateInAppNotification?.sendDelivery = false
            }
            "in_app_bounce" -> {
                shouldSendEvent = mPulsateInAppNotification?.sendBounce ?: true
                mPulsateInAppNotification?.sendBounce = false
            }
            "in_app_impression" -> {
                shouldSendEvent = mPulsateInAppNotification?.sendImpression ?: true
                mPulsateInAppNotification?.sendImpression = false
            }
            "in_app_button_click_one" -> {
                shouldSendEvent = mPulsateInAppNotification?.sendClick ?: true
                mPulsateInAppNotification?.sendClick = false
            }
            "in_app_button_click_two" -> {
                shouldSendEvent = mPulsateInAppNotification?.sendClick ?: true
                mPulsateInAppNotification?.sendClick = false
            }
            "in_app_dismiss" -> {
                shouldSendEvent = mPulsateInAppNotification?.sendDismiss ?: true
                mPulsateInAppNotification?.sendDismiss = false
            }
            else -> { shouldSendEvent = true }
        }
        log("sendInAppEvent() - shouldSendEvent: $shouldSendEvent")
        if (shouldSendEvent) {
            // The action is stored in a separate coroutine so callers on the UI thread never wait.
            // A failure is only reported, never retried.
            mScope.launch(mHandler) {
                try {
                    log("sendInAppEvent() - try - insertUserAction")
                    mPulsateUserUseCases.insertUserAction(
                        campaignGuid ?: "",
                        event,
                        "campaign",
                        true
                    )
                } catch (e: Exception) {
                    log("sendInAppEvent() - catch - e: $e")
                    PulsateProvider.getDI(mApplication).pulsateNewRelicManager().caughtException(e)
                }
            }
        }
    }

    /**
     * Public, so other code can drop the held notification. Afterwards a resume or
     * showLastInAppNotification finds nothing and does nothing.
     */
    fun deleteInAppMessage() {
        log("deleteInAppMessage()")
        mShowInAppJob?.cancel()
        mShowLastInAppJob?.cancel()
        mRetryInAppJob?.cancel()
        mPulsateInAppNotification = null
        mPulsateInApp = null
        mPopupVisible = false
    }

    private fun handleInAppError(
        inAppNotification: PulsateInAppNotification?,
        retry: Long,
        force: Boolean,
        inAppError: PulsateInAppError
    ) {
        // Every error is logged as an error before any retry, so each failed attempt reaches the
        // error listener and the error reporter, not only the last one.
        log(inAppError.message, logAsError = true)
        if (inAppError.shouldRetry) {
            retryShowInAppMessage(
                inAppNotification = inAppNotification,
                retry = retry,
                force = force,
                inAppError = inAppError
            )
        }
    }

    /**
     * Every message goes to the debug logger. Only those flagged logAsError are also turned into a
     * PulsateError.
     */
    private fun log(message: String, logAsError: Boolean = false, exception: Exception? = null) {
        PulsateDebugLogger.showLog(
            PulsateDebugLogger.LOG_IN_APP_MANAGER,
            PulsateLogTag.PULSATE_IN_APP_MANAGER,
            "PulsateInAppManagerPrivate - $message"
        )
        if (logAsError) {
            logPulsateError("PulsateInAppManagerPrivate - $message", exception)
        }
    }

    private fun logPulsateError(message: String, exception: Exception?) {
        // Wraps the message and optional exception as an INAPP error, which is then passed to the
        // error listener and the error reporter.
        val pulsateError = PulsateError.INAPP(
            message,
            exception
        )

        // Call the callback if it's set
        PulsateProvider.getDI(mApplication).pulsateManager().mPulsateErrorListener?.onError(pulsateError)

        // Always log to New Relic regardless of callback status
        PulsateProvider.getDI(mApplication).pulsateNewRelicManager().caughtPulsateError(pulsateError)
    }

    fun showTestInApp(id: Int) {
        log("showTestInApp()")
        // The visible flag is cleared so a test notification is not refused with InAppVisible
        // while another one is on screen.
        mPopupVisible = false
        // The asset name is built from the id, so id 2 loads inapp2.json.
        val stringJson = loadJSONFromAsset("inapp$id.json")
        val inAPPDTO = PulsateUtils.gson.fromJson(stringJson, PulsateInAppNotificationDTO::class.java)
        // A missing asset gives null JSON, which Gson turns into a null DTO. The null notification
        // then stops at the first check in tryToShowInAppMessage.
        tryToShowInAppMessage(inAPPDTO?.asDomainModel(), 0, false)
    }

    /**
     * Loads inapp1.json as a notification without showing it or changing any manager state.
     */
    fun getTestInApp(): PulsateInAppNotification? {
        log("getTestInApp()")
        val stringJson = loadJSONFromAsset("inapp1.json")
        val inAPPDTO = PulsateUtils.gson.fromJson(stringJson, PulsateInAppNotificationDTO::class.java)
        return inAPPDTO?.asDomainModel()
    }

    private fun loadJSONFromAsset(jsonName: String?): String? {
        var json: String? = null
        try {
            val `is` = mApplication.assets.open(jsonName!!)
            // The buffer is sized from available() and filled with one read call, then decoded as
            // UTF-8.
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            json = String(buffer, StandardCharsets.UTF_8)
        } catch (ex: IOException) {
            // Any IOException is reported and turned into null, so callers only need to handle a
            // null string.
            PulsateProvider.getDI(mApplication).pulsateNewRelicManager().caughtException(ex)
            return null
        }
        return json
    }
}
