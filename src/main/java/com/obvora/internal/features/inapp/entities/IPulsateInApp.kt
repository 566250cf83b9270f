/*
 * Common contract for in-app message views: show over an activity, dismiss with a given reason, or
 * react to an activity swap.
 */
package com.obvora.internal.features.inapp.entities

import android.app.Activity
import com.obvora.internal.features.inapp.entities.builder.PulsateInAppBuilder

interface IPulsateInApp {
    fun showInApp(activity: Activity)
    fun dismissInApp(dismissType: PulsateInAppBuilder.IPulsateInAppListener.PulsateDismissType)
    fun swapActivity()
}
