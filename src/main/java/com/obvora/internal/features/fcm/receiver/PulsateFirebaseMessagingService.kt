/*
 * Receives Firebase Cloud Messaging callbacks, logs them and hands each message or refreshed token
 * to PulsateFcmHandler. The companion's getFcmToken wraps Firebase's asynchronous token Task in an
 * RxJava Single, so callers get the current token reactively without handling errors.
 * Cancellation, Task failure and synchronous exceptions all become an empty string. Failures and
 * exceptions are also reported through pulsateNewRelicManager.
 */
package com.obvora.internal.features.fcm.receiver

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.obvora.internal.PulsateProvider
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.fcm.PulsateFcmHandler

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

internal class PulsateFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        PulsateDebugLogger.showLog(
            PulsateDebugLogger.LOG_PULSATE_MANAGER,
            PulsateLogTag.PULSATE_FCM,
            "FCM From: ${remoteMessage.from}"
        )
        PulsateFcmHandler.onMessageReceived(remoteMessage)
    }

    /**
     * The base implementation runs first, before the token is logged and forwarded.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        PulsateDebugLogger.showLog(
            PulsateDebugLogger.LOG_PULSATE_MANAGER,
            PulsateLogTag.PULSATE_FCM,
            "FCM Refreshed token: $token"
        )
        PulsateFcmHandler.onNewToken(token)
    }

    companion object {
        /**
         * first("") turns the Observable into a Single that takes the first emitted value, or ""
         * if the source completed without one; nothing is emitted until the Task settles.
         */
        fun getFcmToken(): Single<String> {
            // Every path emits exactly one value, an empty token on cancel or failure
            return Observable.create<String> { subscriber ->
                try {
                    // Task listeners added without an executor run on the main thread, so the
                    // Single delivers its value there unless the caller switches schedulers.
                    FirebaseMessaging.getInstance().token
                        .addOnCanceledListener {
                            PulsateDebugLogger.showLog(
                                PulsateDebugLogger.LOG_PULSATE_FCM,
                                PulsateLogTag.PULSATE_FCM,
                                "PulsateFirebaseMessagingService - getFcmToken() - FirebaseMessaging.getInstance().getToken() - addOnCanceledListener()"
                            )
                            subscriber.onNext("")
                            subscriber.onComplete()
                        }
                        .addOnFailureListener { e ->
                            PulsateDebugLogger.showLog(
                                PulsateDebugLogger.LOG_PULSATE_FCM,
                                PulsateLogTag.PULSATE_FCM,
                                "PulsateFirebaseMessagingService - getFcmToken() - FirebaseMessaging.getInstance().getToken() - addOnFailureListener() - ${e.message}"
                            )
                            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                            subscriber.onNext("")
                            subscriber.onComplete()
                        }
                        .addOnSuccessListener { fcmToken ->
                            PulsateDebugLogger.showLog(
                                PulsateDebugLogger.LOG_PULSATE_FCM,
                                PulsateLogTag.PULSATE_FCM,
                                "PulsateFirebaseMessagingService - getFcmToken() - FirebaseMessaging.getInstance().getToken() - addOnSuccessListener()"
                            )
                            subscriber.onNext(fcmToken)
                            subscriber.onComplete()
                        }
                } catch (e: Exception) {
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                    subscriber.onNext("")
                    subscriber.onComplete()
                }
            }.first("")
        }
    }
}
