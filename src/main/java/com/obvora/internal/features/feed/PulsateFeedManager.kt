/*
 * Implements the public feed interface by passing calls on to the inbox manager, the data manager,
 * the utilities and the settings and user use cases, and reacts to session lifecycle events. Reads
 * answer through nullable value listeners: feed pages and settings come from RxJava subscriptions,
 * and user authorization comes from a coroutine. Writes to settings and user data are launched as
 * coroutines on mScope with mHandler, so they finish after the setter returns. State shared with
 * the inbox manager sits in the class-level fields mUnauthorizedIntent and
 * mUserUnauthorizedListener on PulsateInboxManager. Each public method logs its call first.
 */
package com.obvora.internal.features.feed

import android.app.Application
import android.view.View

import com.obvora.external.pulsate.listener.IPulsateUserUnauthorizedListener
import com.obvora.external.pulsate.listener.IPulsateValueListener
import com.obvora.external.pulsate.manager.sub.IPulsateFeedManager
import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.data.model.feed.cards.PulsateFeedItem
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.feed.feed.model.PulsateFeedState
import com.obvora.internal.features.settings.use_case.PulsateSettingsField
import com.obvora.internal.features.settings.use_case.PulsateSettingsUseCases
import com.obvora.internal.features.user.use_case.PulsateUserField
import com.obvora.internal.features.user.use_case.PulsateUserUseCases
import com.obvora.internal.lifecycle.PulsateLifecycleListener
import com.obvora.internal.lifecycle.events.PulsateActivityEvent
import com.obvora.internal.lifecycle.events.PulsateAppEvent
import com.obvora.internal.lifecycle.events.PulsateFragmentEvent
import com.obvora.internal.lifecycle.events.PulsateSessionEvent
import com.obvora.internal.util.PulsateUtils

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.launch

/**
 * Singleton scope makes the injector hand out one instance, so every caller of that instance
 * shares mOnRightButtonClickListener.
 */
@Singleton
class PulsateFeedManager @Inject constructor(
    val application: Application,
    val pulsateInboxManager: PulsateInboxManager,
    val pulsateUtils: PulsateUtils,
    val pulsateDataManager: PulsateDataManager,
    private val pulsateSettingsUseCases: PulsateSettingsUseCases,
    private val pulsateUserUseCases: PulsateUserUseCases
) : PulsateLifecycleListener(), IPulsateFeedManager {

    init {
        log("PulsateFeedManager - init")
    }

    override fun onPulsateActivityEvent(event: PulsateActivityEvent) {

    }

    override fun onPulsateAppEvent(event: PulsateAppEvent) {
    }

    override fun onPulsateSessionEvent(event: PulsateSessionEvent) {
        handleSessionEvent(event)
    }

    override fun onPulsateFragmentEvent(event: PulsateFragmentEvent) {
    }

    /**
     * Only two cases act: a session start whose alias changed, and logout. Both drop the stored
     * unauthorized intent and clear the notification bar, so showLastUnauthorizedMessage has
     * nothing to replay after the user changes or leaves.
     */
    private fun handleSessionEvent(event: PulsateSessionEvent) {
        log("PulsateFeedManager - handleSessionEvent()")

        when (event) {
            PulsateSessionEvent.OnDefault -> {

            }

            is PulsateSessionEvent.OnPulsateSessionStart -> {
                // A session start for the same alias keeps the stored intent, so it can still be
                // shown later.
                if (event.aliasChanged) {
                    PulsateInboxManager.mUnauthorizedIntent = null

                    pulsateInboxManager.clearNotificationBar()
                }
            }

            is PulsateSessionEvent.OnPulsateSessionBlock -> {

            }

            is PulsateSessionEvent.OnPulsateSessionEnd -> {

            }

            is PulsateSessionEvent.OnPulsateLogout -> {
                PulsateInboxManager.mUnauthorizedIntent = null

                pulsateInboxManager.clearNotificationBar()
            }
        }
    }

    override fun showFeed() {
        log("PulsateFeedManager - showFeed()")

        pulsateInboxManager.startInbox()
    }

    /**
     * Page 1 reads feedForCurrentUser, and every other value, including 0 or a negative number,
     * goes to getMoreFeedItems(page). Each onNext emission calls onSuccess, so the listener is
     * called once per state the observable emits. The Disposable is ignored, so this code never
     * cancels the subscription.
     */
    override fun getFeed(page: Int, listener: IPulsateValueListener<PulsateFeedState>?) {
        log("PulsateFeedManager - getFeed(page = $page, listener = $listener)")

        if (page == 1) {
            pulsateDataManager.feedForCurrentUser
                .subscribe(object : Observer<PulsateFeedState> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    // Failures go to the crash reporter and to the listener's onError, as in the
                    // settings getters below.
                    override fun onError(e: Throwable) {
                        PulsateProvider.getDI(application)
                            .pulsateNewRelicManager()
                            .caughtException(e)

                        listener?.onError(e)
                    }

                    override fun onComplete() {

                    }

                    override fun onNext(inboxState: PulsateFeedState) {
                        listener?.onSuccess(inboxState)
                    }

                })
        } else {
            pulsateDataManager.getMoreFeedItems(page)
                .subscribe(object : Observer<PulsateFeedState> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        PulsateProvider.getDI(application)
                            .pulsateNewRelicManager()
                            .caughtException(e)
                    }

                    override fun onComplete() {
                    }

                    override fun onNext(inboxState: PulsateFeedState) {
                        listener?.onSuccess(inboxState)
                    }

                })
        }
    }

    override fun handleFeedClick(pulsateFeedItem: PulsateFeedItem, destination: Int) {
        log("PulsateFeedManager - handleFeedClick(pulsateFeedItem = $pulsateFeedItem, destination = $destination)")

        pulsateUtils.handleFeedClick(pulsateFeedItem, destination)
    }

    /**
     * The inbox manager is updated at once. The stored setting is written later, as the string
     * "true" or "false".
     */
    override fun setNewThreadButtonEnabled(enabled: Boolean) {
        log("PulsateFeedManager - setNewThreadButtonEnabled($enabled)")

        pulsateInboxManager.setNewThreadButtonEnabled(enabled)

        mScope.launch(mHandler) {
            pulsateSettingsUseCases.updateSettings.invoke(
                key = PulsateSettingsField.UPDATE_NEW_THREAD_BTN,
                value = if (enabled) "true" else "false"
            )
        }
    }

    /**
     * The answer comes from stored settings, not from the inbox manager. Because the write in
     * setNewThreadButtonEnabled runs in a launched coroutine, a read issued right after a set can
     * finish before that write does.
     */
    override fun isNewThreadButtonEnabled(listener: IPulsateValueListener<Boolean>?) {
        log("PulsateFeedManager - isNewThreadButtonEnabled(listener = $listener)")

        pulsateDataManager.getPulsateSettings().subscribe(object : SingleObserver<PulsateSettingsDBO> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onError(e: Throwable) {
                listener?.onError(e)
            }

            override fun onSuccess(pulsateSettingsDBO: PulsateSettingsDBO) {
                listener?.onSuccess(pulsateSettingsDBO.isNewThreadBtnEnabled)
            }
        })
    }

    /**
     * Unlike the new-thread button, this setting only goes to storage. Nothing is pushed to the
     * inbox manager here.
     */
    override fun useInitialsForUserAvatar(useInitials: Boolean) {
        log("PulsateFeedManager - useInitialsForUserAvatar(useInitials = $useInitials)")

        mScope.launch(mHandler) {
            pulsateSettingsUseCases.updateSettings.invoke(
                key = PulsateSettingsField.UPDATE_USE_INITIALS,
                value = if (useInitials) "true" else "false"
            )
        }
    }

    /**
     * The answer is read from the same stored settings record that useInitialsForUserAvatar
     * writes.
     */
    override fun isUseInitialsEnabled(listener: IPulsateValueListener<Boolean>?) {
        log("PulsateFeedManager - isUseInitialsEnabled(listener = $listener)")

        pulsateDataManager.getPulsateSettings().subscribe(object : SingleObserver<PulsateSettingsDBO> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onError(e: Throwable) {
                listener?.onError(e)
            }

            override fun onSuccess(pulsateSettingsDBO: PulsateSettingsDBO) {
                listener?.onSuccess(pulsateSettingsDBO.useInitialsForUserAvatar)
            }
        })
    }

    /**
     * The flag is stored through the user use cases as "true" or "false". isUserAuthorized reads
     * it back.
     */
    override fun setUserAuthorized(authorized: Boolean) {
        log("PulsateFeedManager - setUserAuthorized(authorized = $authorized)")

        mScope.launch(mHandler) {
            pulsateUserUseCases.updateUserData.invoke(
                key = PulsateUserField.UPDATE_AUTH,
                value = if (authorized) "true" else "false"
            )
        }
    }

    /**
     * The user record is read inside the coroutine, and any Exception it throws goes to onError.
     * CancellationException is an Exception too, so cancelling mScope during the read also reaches
     * onError.
     */
    override fun isUserAuthorized(listener: IPulsateValueListener<Boolean>?) {
        log("PulsateFeedManager - isUserAuthorized(listener = $listener)")

        mScope.launch(mHandler) {
            try {
                val currentUser = pulsateUserUseCases.getUserData.invoke()

                listener?.onSuccess(currentUser.isAuthorized)
            } catch (e: Exception) {
                listener?.onError(e)
            }
        }
    }

    /**
     * Setting a listener replaces any earlier one, and passing null clears it. It lives on
     * PulsateInboxManager, not on this instance.
     */
    override fun setUserUnauthorizedListener(listener: IPulsateUserUnauthorizedListener?) {
        log("PulsateFeedManager - setUserUnauthorizedListener(listener = $listener)")

        PulsateInboxManager.mUserUnauthorizedListener = listener
    }

    /**
     * The stored intent is replayed at most once. The field is cleared whether or not an intent
     * was present, so a second call does nothing until a new intent is stored.
     */
    override fun showLastUnauthorizedMessage() {
        log("PulsateFeedManager - showLastUnauthorizedMessage()")

        PulsateInboxManager.mUnauthorizedIntent?.let { intent ->
            log("PulsateFeedManager - showLastUnauthorizedMessage() - " +
                    "application.startActivity(PulsateInboxManager.mUnauthorizedIntent = $intent)")

            application.startActivity(intent)
        }

        PulsateInboxManager.mUnauthorizedIntent = null
    }

    @JvmField
    var mOnRightButtonClickListener: View.OnClickListener? = null
    /**
     * The stored flag is "true" exactly when the listener is non-null. The field is assigned only
     * after the settings write returns inside the coroutine, so right after this call it can still
     * hold the previous listener.
     */
    override fun setOnInboxRightButtonClickListener(listener: View.OnClickListener?) {
        log("PulsateFeedManager - setOnInboxRightButtonClickListener(listener = $listener)")

        mScope.launch(mHandler) {
            pulsateSettingsUseCases.updateSettings.invoke(
                key = PulsateSettingsField.UPDATE_USE_INBOX_RIGHT_BTN,
                value = if (null != listener) "true" else "false"
            )

            mOnRightButtonClickListener = listener
        }
    }

    /**
     * Every message goes through the debug logger under the feed-manager log type and tag. Whether
     * it is printed is left to PulsateDebugLogger.
     */
    private fun log(message: String) {
        PulsateDebugLogger.showLog(
            type = PulsateDebugLogger.LOG_PULSATE_FEED_MANAGER,
            logTag = PulsateLogTag.PULSATE_FEED_MANAGER,
            message = message
        )
    }
}
