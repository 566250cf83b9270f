/*
 * Runs the inbox screen's side jobs from lifecycle events. When the inbox activity resumes, it
 * reads the stored user data and, if the user is not authorized, notifies a static listener, keeps
 * the activity's intent and closes the activity. It also opens the inbox and decides whether an
 * incoming push becomes a system notification or an update to the feed or thread fragment on
 * screen. It records each card impression once per guid, and startInbox clears that record so
 * impressions can be saved again.
 */
package com.obvora.internal.features.feed

import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.obvora.R
import com.obvora.external.pulsate.listener.IPulsateUserUnauthorizedListener
import com.obvora.internal.PulsateProvider
import com.obvora.internal.common.PulsateConstants
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.data.model.PulsateCardImpression
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.feed.feed.ui.PulsateFeedFragment
import com.obvora.internal.features.feed.thread.PulsateThreadFragment
import com.obvora.internal.features.newrelic.PulsateNewRelicManager
import com.obvora.internal.features.user.use_case.PulsateUserUseCases
import com.obvora.internal.lifecycle.PulsateLifecycleListener
import com.obvora.internal.lifecycle.events.PulsateActivityEvent
import com.obvora.internal.lifecycle.events.PulsateAppEvent
import com.obvora.internal.lifecycle.events.PulsateFragmentEvent
import com.obvora.internal.lifecycle.events.PulsateSessionEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch

/**
 * Other code reaches it through injection or PulsateProvider.getDI, and it reacts to app,
 * activity, fragment and session events by overriding the PulsateLifecycleListener callbacks.
 */
@Singleton
class PulsateInboxManager @Inject constructor(
    private val mApplication: Application,
    private val mPulsateDataManager: PulsateDataManager,
    private val mPulsateNewRelicManager: PulsateNewRelicManager,
    private val mPulsateUserUseCases: PulsateUserUseCases,
) : PulsateLifecycleListener() {

    companion object {
        /**
         * Kept in the companion, so one listener is shared by every instance and can be set before
         * the manager is injected; null means nobody is told about an unauthorized inbox visit.
         */
        var mUserUnauthorizedListener: IPulsateUserUnauthorizedListener? = null

        /**
         * Holds the intent of the last inbox activity opened by an unauthorized user; each such
         * visit replaces it, and a visit whose activity has no intent sets it back to null.
         */
        @JvmField
        var mUnauthorizedIntent: Intent? = null

        /**
         * Keeps the last value given to setNewThreadButtonEnabled, so the setting survives while
         * no inbox fragment is on screen; it starts as true.
         */
        @JvmField
        var mIsNewThreadButtonEnabled = true
    }

    /**
     * Keyed by card guid; the first impression stored for a guid stops later ones from reaching
     * the database until the map is cleared.
     */
    private val mPulsateCardImpressionMap = HashMap<String, PulsateCardImpression>()
    private val mCompositeDisposable = CompositeDisposable()

    override fun onPulsateAppEvent(event: PulsateAppEvent) {
        when (event) {
            is PulsateAppEvent.OnAppStop -> {
                // Same effect as cleanup(); CompositeDisposable.clear disposes the held
                // subscriptions but leaves the container usable for new ones.
                mCompositeDisposable.clear()
            }
            else -> {}
        }
    }

    override fun onPulsateFragmentEvent(event: PulsateFragmentEvent) = Unit

    override fun onPulsateActivityEvent(event: PulsateActivityEvent) {
        when (event) {
            is PulsateActivityEvent.OnActivityResumed -> {

                // check if the resumed activity is the inbox activity
                val isPulsateInboxActivity =
                    event.activity.javaClass.simpleName == "PulsateInboxActivity"

                if (isPulsateInboxActivity) {
                    // The user-data lookup runs in a coroutine, so the inbox activity stays open
                    // until the lookup returns and the check below decides.
                    mScope.launch(mHandler) {
                        try {
                            // determine if the user is authorized on inbox re-entry
                            val userDataDbo: PulsateUserDataDBO = mPulsateUserUseCases
                                .getUserData
                                .invoke()

                            // if the user is not authorized, send a message to the listener
                            if (!userDataDbo.isAuthorized) {

                                PulsateDebugLogger.showLog(
                                    PulsateDebugLogger.LOG_INBOX_MANAGER,
                                    PulsateLogTag.PULSATE_INBOX_MANAGER,
                                    "Unauthorized User opened PulsateInboxActivity"
                                )

                                mUserUnauthorizedListener?.let {
                                    PulsateDebugLogger.showLog(
                                        PulsateDebugLogger.LOG_INBOX_MANAGER,
                                        PulsateLogTag.PULSATE_INBOX_MANAGER,
                                        "Unauthorized Action sent to IPulsateUserUnauthorizedListener onUnauthorizedAction()"
                                    )

                                    it.onUnauthorizedAction()
                                }

                                // For example, an unauthorized visit through an intent carrying a
                                // campaign stores that intent, while a later visit without an
                                // intent clears it.
                                mUnauthorizedIntent = if (event.activity.intent != null) {
                                    PulsateDebugLogger.showLog(
                                        PulsateDebugLogger.LOG_INBOX_MANAGER,
                                        PulsateLogTag.PULSATE_INBOX_MANAGER,
                                        "Unauthorized Intent captured. Call showLastUnauthorizedMessage() to trigger this intent."
                                    )

                                    event.activity.intent
                                } else {
                                    PulsateDebugLogger.showLog(
                                        PulsateDebugLogger.LOG_INBOX_MANAGER,
                                        PulsateLogTag.PULSATE_INBOX_MANAGER,
                                        "Unauthorized Intent is null."
                                    )
                                    null
                                }

                                // close the inbox activity
                                event.activity.finish()
                            }
                        } catch (e: Exception) {
                            // Errors from the lookup or from the listener go to the New Relic
                            // manager taken from the DI graph, and in that case the activity is
                            // not finished.
                            PulsateProvider.getDI(mApplication).pulsateNewRelicManager().caughtException(e)
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    override fun onPulsateSessionEvent(event: PulsateSessionEvent) = Unit

    fun setNewThreadButtonEnabled(enabled: Boolean) {
        mIsNewThreadButtonEnabled = enabled
        // The flag is stored even when no inbox is showing; only a feed fragment on top gets the
        // change right away, and a thread fragment does not.
        val topInboxFragment = getTopInboxFragment() ?: return

        if (topInboxFragment is PulsateFeedFragment) {
            topInboxFragment.setNewThreadButtonEnabled(enabled)
        }
    }

    fun startInbox() {
        // Clearing here means a card seen in an earlier inbox session can have its impression
        // recorded again.
        mPulsateCardImpressionMap.clear()
        mApplication.startActivity(
            PulsateInboxActivity.createIntent(
                "",
                "",
                "0",
                PulsateConstants.CTAOrigin.NONE
            )
        )
    }

    fun changeBadgeCountLocally(guid: String, change: Int) {
        PulsateProvider.getDI(mApplication).pulsateManager().pulsateFcmManager
            .changeBadgeCountLocally(guid, change)
    }

    fun cleanup() {
        mCompositeDisposable.clear()
    }

    fun hideNotification(campaignId: String) {
        with(NotificationManagerCompat.from(mApplication)) {
            // The notification id is taken from campaignId.hashCode(), so this cancels only a
            // notification that was posted under that same hashed id.
            cancel(campaignId.hashCode())
        }
    }

    fun clearNotificationBar() {
        with(NotificationManagerCompat.from(mApplication)) {
            // cancelAll removes every notification this app has posted, not only the ones for
            // inbox campaigns.
            cancelAll()
        }
    }

    /**
     * Returns whether a notification should be displayed.
     * Returns false when the open inbox already shows the campaign and has been updated instead.
     */
    fun shouldShowNotification(
        guid: String,
        isTalk: Boolean,
        isSimplePush: Boolean
    ): Boolean {
        // Simple pushes are always shown, whatever the inbox is showing.
        if (isSimplePush) return true

        // With no inbox activity in front, or no fragment found, the notification is shown.
        val topInbox = getTopInboxFragment() ?: return true

        if (topInbox is PulsateThreadFragment) {
            // we are already viewing a thread
            if (topInbox.threadGuid == guid) {
                // we are viewing the same thread as the received campaign
                topInbox.update()
                // A push for another thread falls through, does not match the feed check, and
                // returns true.
                return false
            }
        }

        // do the work if the user is viewing the feed
        if (topInbox is PulsateFeedFragment) {
            // The feed is updated for any guid, so while the feed is open no campaign push is
            // shown.
            topInbox.update(guid, isTalk)
            return false
        }

        return true
    }

    private fun getTopInboxFragment(): Fragment? {

        // determine if the current activity is the message centre
        val currentActivity = mCurrentActivity ?: return null
        // The activity is matched by its simple class name, so any class named
        // PulsateInboxActivity passes this check.
        if (currentActivity.javaClass.simpleName != "PulsateInboxActivity") {
            return null
        }

        // The cast assumes the inbox activity is an AppCompatActivity, and the nav host's first
        // child fragment is treated as the screen now shown.
        val navHostFragment = (currentActivity as AppCompatActivity).supportFragmentManager
            .findFragmentById(R.id.pulsate_nav_host_fragment) as NavHostFragment?

        return navHostFragment?.childFragmentManager?.fragments?.get(0)
    }

    fun addCardImpression(pulsateCardImpression: PulsateCardImpression) {

        // A repeated guid returns here, so the same card is not written twice in one session.
        if (mPulsateCardImpressionMap.containsKey(pulsateCardImpression.guid)) return
        // The guid is recorded before the insert finishes, so if the insert fails it is not
        // retried for that card until the map is cleared.
        mPulsateCardImpressionMap[pulsateCardImpression.guid] = pulsateCardImpression

        mScope.launch(mHandler) {
            try {
                // The impression is saved in the background on mScope, and any failure is only
                // reported to New Relic.
                mPulsateUserUseCases.insertUserAction.invoke(pulsateCardImpression)
            } catch (e: Exception) {
                // something unintended happened

                PulsateProvider.getDI(mApplication).pulsateNewRelicManager().caughtException(e)
            }
        }
    }

    fun clearCardImpressionList() {
        // Empties the guid record without opening the inbox, so later impressions for those cards
        // can be stored again.
        mPulsateCardImpressionMap.clear()
    }

}
