/*
 * Joins the session, user, feed, in-app, FCM and location contracts into one interface, so one
 * object from PulsateFactory exposes all of their operations. Each getter hands back the same
 * capabilities typed as a single sub-contract, for callers that need only one area.
 */
package com.obvora.external.pulsate.manager

import com.obvora.external.pulsate.listener.IPulsateErrorListener
import com.obvora.external.pulsate.manager.sub.IPulsateFcmManager
import com.obvora.external.pulsate.manager.sub.IPulsateFeedManager
import com.obvora.external.pulsate.manager.sub.IPulsateInAppManager
import com.obvora.external.pulsate.manager.sub.IPulsateLocationManager
import com.obvora.external.pulsate.manager.sub.IPulsateSessionManager
import com.obvora.external.pulsate.manager.sub.IPulsateUserManager

interface IPulsateManager : IPulsateSessionManager, IPulsateUserManager, IPulsateFeedManager, IPulsateInAppManager, IPulsateFcmManager, IPulsateLocationManager {
    fun getIPulsateSessionManager(): IPulsateSessionManager
    fun getIPulsateUserManager(): IPulsateUserManager
    fun getIPulsateFeedManager(): IPulsateFeedManager
    fun getIPulsateInAppManager(): IPulsateInAppManager
    fun getIPulsateFcmManager(): IPulsateFcmManager
    fun getIPulsateLocationManager(): IPulsateLocationManager

    /**
     * Registers the listener that receives PulsateError reports through
     * IPulsateErrorListener.onError.
     */
    fun setPulsateErrorListener(listener: IPulsateErrorListener)
}
