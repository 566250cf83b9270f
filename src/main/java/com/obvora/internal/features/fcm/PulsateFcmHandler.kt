/*
 * Filters incoming FCM messages and handles those whose data payload has sender "Pulsate". It
 * returns whether it claimed the message, so the caller can pass other messages on. Test-mode
 * messages go to the debug manager. All other Pulsate messages are converted into a
 * PulsateNotification, shown with an updated badge count, and recorded as a push delivery on a
 * background coroutine.
 */
package com.obvora.internal.features.fcm

import com.google.firebase.messaging.RemoteMessage
import com.obvora.internal.PulsateProvider
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.fcm.notification.PulsateNotification
import com.obvora.internal.util.PulsateUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object PulsateFcmHandler {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later deliveries can
     * still be recorded, and mHandler reports each such failure.
     */
    private val mScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mHandler = CoroutineExceptionHandler { _, exception ->
        PulsateProvider.getDI().pulsateNewRelicManager().caughtException(exception)
    }

    fun onMessageReceived(remoteMessage: RemoteMessage?): Boolean {
        if (remoteMessage == null) {
            return false
        }

        if (remoteMessage.data.isNotEmpty()) {
            PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_PULSATE_MANAGER, PulsateLogTag.PULSATE_FCM,
                "FCM Message data payload: ${remoteMessage.data}")

            if (remoteMessage.data.containsKey("sender") && (remoteMessage.data["sender"] == "Pulsate")) {
                // The !! cannot fail here, because containsKey has just confirmed the key and the
                // map's values are non-null strings.
                if (remoteMessage.data.containsKey("message") && remoteMessage.data["message"]!!.contains("pulsate_test_mode")) {
                    PulsateProvider.getDI().pulsateDebugManager().handlePulsateNotification(remoteMessage.data)
                } else {
                    handlePulsateNotification(remoteMessage.data)
                }
                return true
            }
        }

        return false
    }

    fun onNewToken(token: String) {
    }

    private fun handlePulsateNotification(fcmDataPayload: Map<String, String>) {
        PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_PULSATE_FCM, PulsateLogTag.PULSATE_FCM,
            "PulsateFcmHandler - handlePulsateNotification - $fcmDataPayload")

        val gson = PulsateUtils.gson
        // Round-tripping the map through JSON lets Gson fill PulsateNotification fields from the
        // payload keys. A missing notification or badge falls back to a count of 0 below.
        val notification = gson
            .fromJson(gson.toJson(fcmDataPayload),
                PulsateNotification::class.java)

        val newBadgeCount = PulsateProvider.getDI().pulsateManager().pulsateFcmManager
            .updateBadgeCountFromPush(notification?.mBadge ?: 0)

        notification?.createAndShow(newBadgeCount)

        val userUseCases = PulsateProvider.getDI().userUseCases()
        // The coroutine runs on the IO dispatcher, so onMessageReceived returns without waiting
        // for the user action to be stored.
        mScope.launch(mHandler) {
            userUseCases.insertUserAction.invoke(
                guid = notification?.getNotificationGUID() ?: "",
                action = "push_delivery",
                type = notification?.getNotificationType() ?: "",
                isInAppOrPush = true
            )
        }
    }

}
