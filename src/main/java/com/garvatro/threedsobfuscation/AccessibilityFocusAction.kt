package com.garvatro.threedsobfuscation

import android.view.accessibility.AccessibilityEvent
import androidx.core.view.ViewCompat
import com.garvatro.threeds.ui.Checkout3DSActivity

/**
 * Moves the accessibility focus to the form once the navigation bar has been laid out;
 * if layout is still pending, a layout change listener sends the focus event instead.
 */
internal class AccessibilityFocusAction(private val activity: Checkout3DSActivity) : () -> Unit {
    override fun invoke() {
        val navigationBar = activity.bindings.navigationBar
        if (ViewCompat.isLaidOut(navigationBar) && !navigationBar.isLayoutRequested) {
            activity.bindings.challengeLayout.sendAccessibilityEvent(
                AccessibilityEvent.TYPE_VIEW_FOCUSED
            )
        } else {
            navigationBar.addOnLayoutChangeListener(AccessibilityAnnouncer(activity))
        }
    }
}
