package com.obvora.external.pulsate.manager.sub

import com.obvora.external.pulsate.listener.IPulsateValueListener

interface IPulsateInAppManager {
    /**
     * This method sets the number of seconds after which SmallInAppNotifications should no longer be displayed.
     * It does this by checking the time elapsed since the SmallInAppNotification was sent from the Pulsate server.
     * If the time elapsed is larger than the provided integer this half life, then a toast is displayed with the message:
     * "The message that was received has expired and could not be shown."
     * @param: duration: The amount of seconds a SmallInAppNotification is valid for being shown after being received
     */
    fun setSmallInAppNotificationDuration(duration: Int)

    /**
     *
     * @return the maximum lifespan of a SmallInAppNotification
     */
    fun getSmallInAppNotificationDuration(listener: IPulsateValueListener<Int>?)

    /**
     * This method shows the last received SmallInAppNotification
     * @param shouldBypassHalfLifeValidation: Every time a SmallInAppNotification is shown, the time at which is it was received
     * from Pulsate is compared to the current time. If the difference between now and then is bigger than the notificationHalfLifeInSeconds set by @link[com.obvora.external.pulsate.manager.IPulsateManager.setSmallInAppNotificationDuration]
     * the a toast with an expired notification message will be displayed. If this parameter is set to true then the last
     * SmallInAppNotification will show no matter how long its been since its been received.
     */
    fun showLastInAppNotification(shouldBypassHalfLifeValidation: Boolean = false)

    /**
     * Enables or disables In-App Notification on the current app installation
     * @param isEnabled: If In-App Notification should be enabled
     */
    fun setInAppNotificationEnabled(isEnabled: Boolean)

    /**
     *
     * @return the state of In-App Notification
     */
    fun isInAppNotificationEnabled(listener: IPulsateValueListener<Boolean>?)
}
