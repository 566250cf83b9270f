/*
 * Records that a user dismissed a push. getPendingIntent packs a guid and type into a broadcast
 * intent, which the notification classes return from getDismissPendingIntent. onReceive unpacks
 * them and stores a "dismiss_push" user action asynchronously.
 */
package com.obvora.internal.features.fcm.receiver

import android.app.Application
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.obvora.internal.PulsateProvider
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class PulsateNotificationDismissReceiver : BroadcastReceiver() {


    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, and IO moves the insert off
     * the main thread that onReceive runs on.
     */
    private val mScope: CoroutineScope = CoroutineScope(
        SupervisorJob() +
                Dispatchers.IO
    )

    private val mHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(
            CoroutineExceptionHandler
        ), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                PulsateProvider.getDI().pulsateNewRelicManager().caughtException(exception)
            }
        }

    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without extras is ignored, and a guid or type that is missing or null reads
        // as an empty string.
        val bundle = intent.extras ?: return
        val guid = bundle.getString("PULSATE_GUID", "")
        val type = bundle.getString("PULSATE_TYPE", "")
        val userUseCases = PulsateProvider.getDI().userUseCases()

        // onReceive returns without waiting, so the log below may print before the insert
        // finishes; failures in the insert reach mHandler.
        mScope.launch(mHandler) {
            userUseCases.insertUserAction.invoke(guid, "dismiss_push", type, true)
        }

        PulsateDebugLogger.showLog(
            PulsateDebugLogger.LOG_PULSATE_FCM,
            PulsateLogTag.PULSATE_FCM,
            "PulsateNotificationDismissReceiver - onReceive - guid: $guid type: $type"
        )
    }

    companion object {
        fun getPendingIntent(application: Application?, guid: String, type: String?): PendingIntent {
            val intent =
                Intent(application, PulsateNotificationDismissReceiver::class.java)
            intent.putExtra("PULSATE_GUID", guid)
            intent.putExtra("PULSATE_TYPE", type)
            // With FLAG_UPDATE_CURRENT and the guid's hash as request code, a later intent for the
            // same guid replaces the stored extras instead of adding an entry; FLAG_IMMUTABLE
            // satisfies recent Android's mutability requirement.
            return PendingIntent.getBroadcast(
                application,
                guid.hashCode(),
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }
}
