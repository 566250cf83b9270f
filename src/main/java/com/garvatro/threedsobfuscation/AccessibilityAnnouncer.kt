/*
 * Moves accessibility focus to the challenge layout the next time the watched view lays out, and
 * then detaches itself.
 */
package com.garvatro.threedsobfuscation

import android.view.View
import android.view.accessibility.AccessibilityEvent
import com.garvatro.threeds.ui.Checkout3DSActivity

internal class AccessibilityAnnouncer(
    private val activity: Checkout3DSActivity
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first makes this run once, so later layout passes do not send the focus
        // event again.
        view.removeOnLayoutChangeListener(this)
        activity.bindings.challengeLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
