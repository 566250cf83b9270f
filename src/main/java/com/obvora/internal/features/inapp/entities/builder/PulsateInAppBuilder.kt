/*
 * Builds an in-app notification view object from a notification model, choosing a small or big
 * variant from the notification's size text. Callers chain the setter methods, each of which
 * stores one value and returns the same builder, then call build, which hands the stored values to
 * the chosen variant's factory. The nested listener interface lets the built view report
 * dismissals and clicks back, with enums naming the cause.
 */
package com.obvora.internal.features.inapp.entities.builder

import android.app.Application
import android.view.ViewGroup

import com.obvora.internal.data.model.session.inappnotification.PulsateInAppNotification
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.inapp.entities.IPulsateInApp
import com.obvora.internal.features.inapp.entities.PulsateBigInApp
import com.obvora.internal.features.inapp.entities.PulsateSmallInApp

@Suppress("unused")
class PulsateInAppBuilder {
    companion object {
        /**
         * These are the type codes stored in mInAppType. Its default of 0 matches neither, so
         * build returns null until inApp has been called.
         */
        const val PULSATE_IN_APP_SMALL = 1
        const val PULSATE_IN_APP_BIG = 2
    }

    private var mInAppNotification: PulsateInAppNotification? = null
    private var mInAppType = 0
    /**
     * These lateinit fields must all be set before build, or reading them there throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mApplication: Application
    private lateinit var mParentView: ViewGroup
    private var mDuration = 0
    private lateinit var mListener: IPulsateInAppListener

    fun inApp(inApp: PulsateInAppNotification): PulsateInAppBuilder {
        mInAppNotification = inApp
        // Any size text containing "small", such as "small_top", picks the small variant; every
        // other value, including an empty one, picks big.
        mInAppType =
            if (inApp.size.contains("small")) PULSATE_IN_APP_SMALL else PULSATE_IN_APP_BIG
        return this
    }

    fun application(application: Application): PulsateInAppBuilder {
        mApplication = application
        return this
    }

    fun parentView(parentView: ViewGroup): PulsateInAppBuilder {
        mParentView = parentView
        return this
    }

    fun duration(duration: Int): PulsateInAppBuilder {
        mDuration = duration
        return this
    }

    fun listener(listener: IPulsateInAppListener): PulsateInAppBuilder {
        mListener = listener
        return this
    }

    /**
     * Returns null when no type was chosen. Only the small variant receives mDuration; the big
     * variant is made without it.
     */
    fun build(): IPulsateInApp? {
        var pulsateInApp: IPulsateInApp? = null
        if (mInAppType == PULSATE_IN_APP_SMALL) {
            PulsateDebugLogger.showLog(
                PulsateDebugLogger.LOG_IN_APP_MANAGER, PulsateLogTag.PULSATE_IN_APP_MANAGER,
                "mInAppType == PULSATE_IN_APP_SMALL"
            )
            pulsateInApp = PulsateSmallInApp.make(
                mInAppNotification!!, mApplication,
                mParentView, mDuration, mListener
            )
        } else if (mInAppType == PULSATE_IN_APP_BIG) {
            PulsateDebugLogger.showLog(
                PulsateDebugLogger.LOG_IN_APP_MANAGER, PulsateLogTag.PULSATE_IN_APP_MANAGER,
                "mInAppType == PULSATE_IN_APP_BIG"
            )
            pulsateInApp = PulsateBigInApp.make(
                mInAppNotification, mApplication,
                mParentView, mListener
            )
        }
        return pulsateInApp
    }

    /**
     * Callbacks that receive the notification together with the dismiss cause or the element that
     * was clicked.
     */
    interface IPulsateInAppListener {
        enum class PulsateDismissType {
            PULSATE_IN_APP_DISMISS_NONE,
            PULSATE_IN_APP_DISMISS_EVENT_SWIPE,
            PULSATE_IN_APP_DISMISS_EVENT_ACTION,
            PULSATE_IN_APP_DISMISS_EVENT_TIMEOUT,
            PULSATE_IN_APP_DISMISS_EVENT_MANUAL,
            PULSATE_IN_APP_DISMISS_EVENT_ACTIVITY_SWAP
        }

        enum class PulsateClickType {
            PULSATE_IN_APP_CLICK_NONE,
            PULSATE_IN_APP_CLICK_ONE,
            PULSATE_IN_APP_CLICK_TWO,
            PULSATE_IN_APP_CLICK_BODY
        }

        fun onDismiss(dismissInApp: PulsateInAppNotification, dismissType: PulsateDismissType)

        fun onClick(clickInApp: PulsateInAppNotification, clickType: PulsateClickType)
    }
}
