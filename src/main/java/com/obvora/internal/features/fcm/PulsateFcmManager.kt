/*
 * Implements the SDK's push interface. It forwards messages and tokens to PulsateFcmHandler,
 * stores and sends the push opt-in, and tracks the badge count. Push preference work runs in
 * coroutines on an IO scope, and uncaught failures are reported through the New Relic manager.
 * Badge state is shared between the push path and the inbox path. The methods that touch it are
 * @Synchronized on this instance, so a push count and a local change never interleave.
 */
package com.obvora.internal.features.fcm

import com.google.firebase.messaging.RemoteMessage
import com.obvora.external.pulsate.listener.IPulsateBadgeUpdateListener
import com.obvora.external.pulsate.listener.IPulsateValueListener
import com.obvora.external.pulsate.manager.sub.IPulsateFcmManager
import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.user.use_case.PulsateUserField
import com.obvora.internal.features.user.use_case.PulsateUserUseCases

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Push side of the SDK: hands messages and tokens to PulsateFcmHandler, stores and sends the push
 * preference, and keeps the badge count. Items read in the inbox lower the badge locally (by guid)
 * until the next push brings the server's count, to which those local changes are applied.
 */
@Singleton
internal class PulsateFcmManager @Inject constructor(
    private val pulsateDataManager: PulsateDataManager,
    private val pulsateUserUseCases: PulsateUserUseCases
) : IPulsateFcmManager {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later calls can still
     * launch.
     */
    private val mScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Catches exceptions that escape a launched block and reports them instead of letting them
     * crash the app.
     */
    private val mHandler = CoroutineExceptionHandler { _, exception ->
        PulsateProvider.getDI().pulsateNewRelicManager().caughtException(exception)
    }

    /**
     * Null means no listener, in which case the computed count is kept unchanged.
     */
    private var mBadgeUpdateListener: IPulsateBadgeUpdateListener? = null
    private var mBadgeCount = 0
    /**
     * Running sum of badge changes per item guid. It is guarded by this instance's monitor through
     * the synchronized methods and getter.
     */
    private val mLocalBadgeChanges = mutableMapOf<String, Int>()

    /**
     * Badge changes made in the inbox since the last reset, by item guid.
     */
    val localBadgeChanges: Map<String, Int>
        /**
         * The getter returns a copy, so callers can iterate it while new changes arrive.
         */
        @Synchronized get() = HashMap(mLocalBadgeChanges)

    init {
        // Logged once per instance, which makes it visible when the singleton is first built.
        log("PulsateFcmManager - init")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage?): Boolean {
        log("PulsateFcmManager - onMessageReceived(remoteMessage = $remoteMessage)")
        return PulsateFcmHandler.onMessageReceived(remoteMessage)
    }

    override fun onNewToken(newToken: String) {
        log("PulsateFcmManager - onNewToken(newToken = $newToken)")
        PulsateFcmHandler.onNewToken(newToken)
    }

    override fun setBadgeUpdateListener(badgeCountListener: IPulsateBadgeUpdateListener?) {
        log("PulsateFcmManager - setBadgeUpdateListener(badgeCountListener = $badgeCountListener)")
        mBadgeUpdateListener = badgeCountListener
    }

    /**
     * The stored flag changes first; the opt-out is then sent to the back end.
     */
    override fun setPushNotificationEnabled(isEnabled: Boolean) {
        log("PulsateFcmManager - setPushNotificationEnabled(isEnabled = $isEnabled)")
        // Both steps run inside one coroutine. The stored flag is updated first, then the request
        // is sent.
        mScope.launch(mHandler) {
            pulsateUserUseCases.updateUserData(PulsateUserField.UPDATE_PUSH, if (isEnabled) "true" else "false")
            // setPushPreferences receives the opt-out, the inverse of isEnabled. A send error is
            // only reported and does not undo the stored flag.
            pulsateDataManager.setPushPreferences(!isEnabled).subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: Any) {}
                override fun onError(e: Throwable) {
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                }
                override fun onComplete() {}
            })
        }
    }

    override fun isPushNotificationEnabled(listener: IPulsateValueListener<Boolean>?) {
        log("PulsateFcmManager - isPushNotificationEnabled(listener = $listener)")
        mScope.launch(mHandler) {
            try {
                // The listener is called on an IO thread, not the main thread.
                val result = pulsateUserUseCases.getUserData.invoke().isPushEnabled
                listener?.onSuccess(result)
            } catch (e: Exception) {
                listener?.onError(e)
            }
        }
    }

    /**
     * Applies the local changes to the count a push brought and tells the listener; the count the
     * listener returns is kept and shown on the notification.
     */
    @Synchronized
    fun updateBadgeCountFromPush(badge: Int): Int {
        log("PulsateFcmManager - updateBadgeCountFromPush(badge = $badge)")
        // Example: a push brings 5 and the local changes are {a: -1, b: -2}, giving 5 - 3 = 2. If
        // the listener returns 3, then 3 is kept and returned. The local changes are not cleared
        // here, so they apply again to the next push until resetLocalChanges runs.
        return setBadgeCount(badge + mLocalBadgeChanges.values.sum())
    }

    /**
     * Records a change made in the inbox (negative when items are read) and tells the listener.
     */
    @Synchronized
    fun changeBadgeCountLocally(guid: String, change: Int) {
        log("PulsateFcmManager - changeBadgeCountLocally(guid = $guid, change = $change)")
        // Repeated changes for the same guid add up. For example, -1 applied twice stores -2.
        mLocalBadgeChanges[guid] = (mLocalBadgeChanges[guid] ?: 0) + change
        // The change is applied to the current count rather than recomputed from the push value.
        setBadgeCount(mBadgeCount + change)
    }

    /**
     * Forgets the local changes and the count, e.g. when the user's data is deleted.
     */
    @Synchronized
    fun resetLocalChanges() {
        log("PulsateFcmManager - resetLocalChanges()")
        // The listener is not notified here, so it keeps its last count until the next update.
        mLocalBadgeChanges.clear()
        mBadgeCount = 0
    }

    private fun setBadgeCount(count: Int): Int {
        // Negative totals are clamped to 0. For example, a push of 1 with local changes of -3
        // gives 0.
        val newCount = count.coerceAtLeast(0)
        // The listener may replace the count, and its answer becomes the stored value.
        mBadgeCount = mBadgeUpdateListener?.onBadgeUpdate(newCount) ?: newCount
        return mBadgeCount
    }

    private fun log(message: String) {
        PulsateDebugLogger.showLog(
            PulsateDebugLogger.LOG_PULSATE_FCM_MANAGER,
            PulsateLogTag.PULSATE_FCM_MANAGER,
            message
        )
    }
}
