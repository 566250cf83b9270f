package com.obvora.external.pulsate.manager.sub

import com.google.firebase.messaging.RemoteMessage
import com.obvora.external.pulsate.listener.IPulsateBadgeUpdateListener
import com.obvora.external.pulsate.listener.IPulsateValueListener

/**
 * These are forwarding hooks for an app that runs its own FirebaseMessagingService.
 * onMessageReceived and onNewToken are meant to be called from that service's matching overrides
 * with the same arguments. The push-enabled state is set with a plain value but read back only
 * through a listener.
 */
interface IPulsateFcmManager {
    /**
     * onMessageReceived can be called from your app's implementation of FirebaseMessagingService to forward the remoteMessage to Pulsate SDK.
     * This ensures payloads from Pulsate are captured and processed independent of your app's FCM implementation
     * @return Event from your app's implementation flow
     * @param remoteMessage: This is the same remote message that is passed in from the onMessageReceived
     * parameter in the FirebaseMessagingService
     */
    fun onMessageReceived(remoteMessage: RemoteMessage?): Boolean

    /**
     * When a new token is generated for your app's FCM implementation you should call this method to forward the new token to Pulsate SDK
     * @param newToken: The new token generated for FCM
     */
    fun onNewToken(newToken: String)

    /**
     * This functionality is optional and should only be used if the your app wishes to have the badge count updated on the app icon when
     * a push notification is received.
     * @param badgeCountListener: callback to be invoked on a received push notification
     */
    fun setBadgeUpdateListener(badgeCountListener: IPulsateBadgeUpdateListener?)

    /**
     * Enables or disables push notifications on the current app installation
     * @param isEnabled: If push notifications should be enabled
     */
    fun setPushNotificationEnabled(isEnabled: Boolean)

    /**
     *
     * @return the state of push notifications
     */
    fun isPushNotificationEnabled(listener: IPulsateValueListener<Boolean>?)
}
