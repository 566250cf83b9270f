/*
 * Exposes in-app notification controls and reacts to session lifecycle events, handing display and
 * deletion to PulsateInAppManagerPrivate. A successful session start shows the in-app notification
 * that came with the session data, and logout deletes the current one. The enabled flag is saved
 * through the user use cases and the small notification duration through the settings use cases.
 * Reads come back asynchronously through an optional IPulsateValueListener. Setters and the
 * enabled-flag read run in mScope coroutines, while the duration read subscribes to an Rx Single
 * from PulsateDataManager.
 */
package com.obvora.internal.features.inapp

import com.obvora.external.pulsate.listener.IPulsateValueListener
import com.obvora.external.pulsate.manager.sub.IPulsateInAppManager
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.data.model.session.inappnotification.PulsateInAppNotification
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.settings.use_case.PulsateSettingsField
import com.obvora.internal.features.settings.use_case.PulsateSettingsUseCases
import com.obvora.internal.features.user.use_case.PulsateUserField
import com.obvora.internal.features.user.use_case.PulsateUserUseCases
import com.obvora.internal.lifecycle.PulsateLifecycleListener
import com.obvora.internal.lifecycle.events.PulsateActivityEvent
import com.obvora.internal.lifecycle.events.PulsateAppEvent
import com.obvora.internal.lifecycle.events.PulsateFragmentEvent
import com.obvora.internal.lifecycle.events.PulsateSessionEvent

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.launch

@Singleton
class PulsateInAppManager @Inject constructor(
    private val pulsateInAppManagerPrivate: PulsateInAppManagerPrivate,
    private val pulsateUserUseCases: PulsateUserUseCases,
    private val pulsateSettingsUseCases: PulsateSettingsUseCases,
    val pulsateDataManager: PulsateDataManager
) : PulsateLifecycleListener(), IPulsateInAppManager {

    /**
     * Logs once per instance, and the Singleton scope limits this to one instance per injection
     * component.
     */
    init {
        log("PulsateInAppManager - init")
    }

    /**
     * Only session events drive in-app behaviour; activity, app and fragment events are ignored.
     */
    override fun onPulsateActivityEvent(event: PulsateActivityEvent) {
        return
    }

    override fun onPulsateAppEvent(event: PulsateAppEvent) {
        return
    }

    override fun onPulsateFragmentEvent(event: PulsateFragmentEvent) {
        return
    }

    override fun onPulsateSessionEvent(event: PulsateSessionEvent) {
        handleSessionEvent(event)
    }

    private fun handleSessionEvent(event: PulsateSessionEvent) {
        log("PulsateInAppManager - handleSessionEvent()")
        // OnDefault, OnPulsateSessionBlock and OnPulsateSessionEnd leave the current in-app
        // notification untouched.
        when (event) {
            PulsateSessionEvent.OnDefault -> { }
            is PulsateSessionEvent.OnPulsateSessionStart -> {
                // Show inapp notification on startup.
                if (event.success) {
                    // If the start succeeded without data, pulsateStartAndGetData is null and null
                    // is passed on as the notification.
                    pulsateInAppManagerPrivate.showInAppMessageFromSession(
                        event.pulsateStartAndGetData?.inAppNotification
                    )
                }
            }
            is PulsateSessionEvent.OnPulsateSessionBlock,
            is PulsateSessionEvent.OnPulsateSessionEnd -> { }
            is PulsateSessionEvent.OnPulsateLogout -> {
                // Delete the current inapp when the user logs out.
                pulsateInAppManagerPrivate.deleteInAppMessage()
            }
        }
    }

    /**
     * Not an IPulsateInAppManager override; shows a notification delivered by an event rather than
     * by session start.
     */
    fun showInAppMessageFromEvent(
        inAppNotification: PulsateInAppNotification
    ) {
        log(
            "PulsateInAppManager - showInAppMessageFromEvent(" +
                    "inAppNotification = ${inAppNotification}"
        )
        pulsateInAppManagerPrivate.showInAppMessageFromEvent(inAppNotification)
    }

    override fun setInAppNotificationEnabled(enabled: Boolean) {
        log(
            "PulsateInAppManager - setInAppNotificationEnabled(" +
                    "enabled = $enabled" +
                    ")"
        )
        // Runs asynchronously, so this method returns before the flag is stored. The flag is sent
        // as the string "true" or "false", and then showLastInAppNotification receives the same
        // value.
        mScope.launch(mHandler) {
            pulsateUserUseCases.updateUserData(
                PulsateUserField.UPDATE_INAPP,
                if (enabled) "true" else "false"
            )
            pulsateInAppManagerPrivate.showLastInAppNotification(enabled)
        }
    }

    override fun isInAppNotificationEnabled(listener: IPulsateValueListener<Boolean>?) {
        log(
            "PulsateInAppManager - isInAppNotificationEnabled(" +
                    "listener = $listener" +
                    ")"
        )
        // A null listener still triggers the read, but the result and any exception are then
        // discarded.
        mScope.launch(mHandler) {
            try {
                val result = pulsateUserUseCases.getUserData.invoke().isInAppEnabled
                listener?.onSuccess(result)
            } catch (e: Exception) {
                listener?.onError(e)
            }
        }
    }

    override fun setSmallInAppNotificationDuration(seconds: Int) {
        log(
            "PulsateInAppManager - setSmallInAppNotificationDuration(" +
                    "seconds = $seconds" +
                    ")"
        )
        // Zero or negative durations are ignored without notice; a valid value such as 8 is stored
        // as the string "8".
        if (seconds <= 0) return
        mScope.launch(mHandler) {
            pulsateSettingsUseCases.updateSettings(
                PulsateSettingsField.UPDATE_IN_APP_DURATION,
                "$seconds"
            )
        }
    }

    override fun getSmallInAppNotificationDuration(listener: IPulsateValueListener<Int>?) {
        log(
            "PulsateInAppManager - getSmallInAppNotificationDuration(" +
                    "listener = $listener" +
                    ")"
        )
        // onSubscribe keeps no Disposable. The listener receives the stored inAppDuration on
        // success or the Throwable on error.
        pulsateDataManager.getPulsateSettings().subscribe(object : SingleObserver<PulsateSettingsDBO> {
            override fun onSubscribe(d: Disposable) {
                return
            }

            override fun onSuccess(pulsateSettingsDBO: PulsateSettingsDBO) {
                listener?.onSuccess(pulsateSettingsDBO.inAppDuration)
            }

            override fun onError(e: Throwable) {
                listener?.onError(e)
            }
        })
    }

    override fun showLastInAppNotification(force: Boolean) {
        log("PulsateInAppManager - showLastInAppNotification()")
        // force is passed through unchanged to the private manager.
        pulsateInAppManagerPrivate.showLastInAppNotification(force)
    }

    fun showTestInApp(id: Int) {
        log("PulsateInAppManager - showTestInApp($id)")
        pulsateInAppManagerPrivate.showTestInApp(id)
    }

    /**
     * Routes every message through the in-app manager log switch and tag in PulsateDebugLogger.
     */
    private fun log(message: String) {
        PulsateDebugLogger.showLog(
            PulsateDebugLogger.LOG_IN_APP_MANAGER,
            PulsateLogTag.PULSATE_IN_APP_MANAGER,
            message
        )
    }

}
