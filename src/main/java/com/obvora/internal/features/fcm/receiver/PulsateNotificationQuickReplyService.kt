/*
 * Handles the quick-reply action on a push notification: getPendingIntent builds the broadcast
 * that carries the guid and type, and onReceive reads the typed text from the RemoteInput results.
 * It records a reply user action on an IO coroutine, then sends the text as a card message when
 * type is "card" and as a regular message otherwise. After the send emits a message or fails,
 * dismissNotification posts a "replied" notification under the guid's hash code and cancels it
 * five seconds later. Failures from the coroutine, the send and the timer are passed to
 * pulsateNewRelicManager().caughtException.
 */
package com.obvora.internal.features.fcm.receiver

import android.app.Application
import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput

import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.model.feed.messages.PulsateMessage
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.feed.thread.PulsateThreadUtils
import com.obvora.internal.util.PulsateDeviceUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PulsateNotificationQuickReplyService : BroadcastReceiver() {
    /**
     * SupervisorJob keeps one failed launch from cancelling later launches in this scope, and
     * Dispatchers.IO keeps the database write off the main thread.
     */
    private val mScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Receives exceptions thrown inside the insertUserAction coroutines, which would otherwise go
     * uncaught.
     */
    private val mHandler = CoroutineExceptionHandler { _, exception ->
        PulsateProvider.getDI().pulsateNewRelicManager().caughtException(exception)
    }

    companion object {
        /**
         * The request code is "${guid}reply".hashCode(), so each guid gets its own PendingIntent.
         * FLAG_UPDATE_CURRENT replaces the extras when the same guid is built again. On Android S
         * and above an explicit mutability flag is required, and it must be mutable so the system
         * can add the RemoteInput reply text to the intent.
         */
        fun getPendingIntent(application: Application?, guid: String, type: String?): PendingIntent {
            val replyIntent = Intent(application, PulsateNotificationQuickReplyService::class.java).apply {
                putExtra("PULSATE_GUID", guid)
                putExtra("PULSATE_TYPE", type)
            }
            return when {
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S -> PendingIntent.getBroadcast(application, "${guid}reply".hashCode(), replyIntent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                else -> PendingIntent.getBroadcast(application, "${guid}reply".hashCode(), replyIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Without extras there is no guid or type, so the broadcast is ignored.
        val extras = intent.extras ?: return
        // A missing guid becomes an empty string, and processing continues with it.
        val guid: String = extras.getString("PULSATE_GUID", "")
        val type = extras.getString("PULSATE_TYPE", "")
        // If the intent carries no reply text, nothing is logged, recorded or sent.
        val message = getMessageText(intent) ?: return

        PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_PULSATE_FCM, PulsateLogTag.PULSATE_FCM, "PulsateNotificationQuickReplyService - guid: $guid destination: $type message: $message")

        // Send message & Dismiss Notification
        if (type == "card") {
            // The user action is recorded on its own coroutine, so its order relative to the send
            // below is not fixed.
            val userUseCases = PulsateProvider.getDI().userUseCases()
            mScope.launch(mHandler) {
                userUseCases.insertUserAction(guid, "push_button_click_reply", "campaign", true)
            }
            // Both onNext and onError dismiss, so the user sees the "replied" notice even when the
            // send fails. Each emitted message calls dismissNotification again.
            PulsateThreadUtils.sendMessageForCard(guid, message.toString(), object : Observer<PulsateMessage> {
                override fun onComplete() { }
                override fun onSubscribe(d: Disposable) { }
                override fun onNext(t: PulsateMessage) {
                    PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_PULSATE_FCM, PulsateLogTag.PULSATE_FCM, "PulsateNotificationQuickReplyService - sendMessageForCard onNext")
                    dismissNotification(context, guid)
                }
                override fun onError(e: Throwable) {
                    PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_PULSATE_FCM, PulsateLogTag.PULSATE_FCM, "PulsateNotificationQuickReplyService - sendMessageForCard onError")
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                    dismissNotification(context, guid)
                }
            })
        } else {
            // This is the same flow as the card branch, but the action is tagged "talk" and the
            // message goes through sendMessage.
            val userUseCases = PulsateProvider.getDI().userUseCases()
            mScope.launch(mHandler) {
                userUseCases.insertUserAction(guid, "push_button_click_reply", "talk", true)
            }
            PulsateThreadUtils.sendMessage(guid, message.toString(), object : Observer<PulsateMessage> {
                override fun onComplete() { }
                override fun onSubscribe(d: Disposable) { }
                override fun onNext(t: PulsateMessage) {
                    PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_PULSATE_FCM, PulsateLogTag.PULSATE_FCM, "PulsateNotificationQuickReplyService - sendMessage onNext")
                    dismissNotification(context, guid)
                }
                override fun onError(e: Throwable) {
                    PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_PULSATE_FCM, PulsateLogTag.PULSATE_FCM, "PulsateNotificationQuickReplyService - sendMessage onError")
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                    dismissNotification(context, guid)
                }
            })
        }
    }

    private fun dismissNotification(context: Context, guid: String) {
        PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_PULSATE_FCM, PulsateLogTag.PULSATE_FCM, "PulsateNotificationQuickReplyService - dismissNotification - guid: $guid guid.hashCode: ${guid.hashCode()}")

        val notificationChannelId = context.getString(com.obvora.R.string.pulsate_notification_channel_id)
        // The notice shows only the small icon and the replied text, with no title or tap action.
        val repliedNotification  : Notification   = NotificationCompat.Builder(context, notificationChannelId)
            .setSmallIcon(com.obvora.R.drawable.ic_notification)
            .setContentText(context.getString(com.obvora.R.string.pulsate_notification_replied))
            .build()
        val notificationManager: NotificationManagerCompat  = NotificationManagerCompat.from(context)

        // Without push permission the notice is never posted, but the delayed cancel is still
        // scheduled and does nothing harmful.
        if (PulsateDeviceUtils.isPushPermissionGranted()) {
            // The id is guid.hashCode(), not the "reply" hash used for the PendingIntent. For
            // example, "abc" gives "abc".hashCode() here and "abcreply".hashCode() there. Posting
            // with this id replaces any notification already shown under the same id.
            notificationManager.notify(guid.hashCode(), repliedNotification)
        }

        // Remove the "replied" notification after a short delay
        Completable.timer(5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( object : CompletableObserver{
                override fun onSubscribe(d: Disposable) { }
                // The notice is cancelled even if the timer errors, so it does not stay on screen.
                override fun onError(e: Throwable) {
                    PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_PULSATE_FCM, PulsateLogTag.PULSATE_FCM, "PulsateNotificationQuickReplyService - dismissNotification onError - guid: $guid guid.hashCode: ${guid.hashCode()}")
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                    notificationManager.cancel(guid.hashCode())
                }
                override fun onComplete() {
                    PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_PULSATE_FCM, PulsateLogTag.PULSATE_FCM, "PulsateNotificationQuickReplyService - dismissNotification onComplete - guid: $guid guid.hashCode: ${guid.hashCode()}")
                    notificationManager.cancel(guid.hashCode())
                }
            })
    }

    /**
     * The key must match the key of the RemoteInput attached to the notification action. The
     * result is null when the intent holds no RemoteInput results.
     */
    private fun getMessageText(intent: Intent): CharSequence? {
        return RemoteInput.getResultsFromIntent(intent)?.getCharSequence("key_text_reply")
    }
}
