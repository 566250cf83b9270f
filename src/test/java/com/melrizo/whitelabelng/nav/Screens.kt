/*
 * Helpers the nav tests share for reading and driving screens: texts walks a view tree depth-first
 * and collects what its visible text views show, dialog waits for a dialog fragment to have its
 * view, and tap and scrollTo act through the window as a user would, idling the main looper so
 * their effects land before the caller checks.
 */
package com.melrizo.whitelabelng.nav

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.melrizo.idleUntil
import org.robolectric.shadows.ShadowLooper

/** The texts [view] shows, in layout order. */
fun texts(view: View): List<String> = when {
    // isShown is false if the view or any ancestor is not visible, so a hidden subtree adds
    // nothing.
    !view.isShown -> emptyList()
    // Buttons and edit fields are TextViews too; any TextView is treated as a leaf and not
    // searched further.
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The newest shown dialog of type [D], waiting for it to have its view. */
inline fun <reified D : DialogFragment> FragmentActivity.dialog(): D {
    idleUntil { supportFragmentManager.fragments.any { it is D && it.view != null } }
    // fragments keeps the order they were added in, so last() picks the newest.
    return supportFragmentManager.fragments.filterIsInstance<D>().last()
}

/**
 * A finger's tap on the middle of [view], given to its window's root: it reaches whatever is drawn
 * there, so a view of no size or off the screen gets none.
 */
fun tap(view: View) {
    ShadowLooper.idleMainLooper()
    // Window coordinates are what the root view hit-tests against: a 200x48 view at (20, 100) is
    // tapped at (120, 124).
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    // Both events share downTime t so they form one gesture, the lift coming 50 ms after the
    // press.
    val t = SystemClock.uptimeMillis()
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    ShadowLooper.idleMainLooper()
}

/** Brings all of [view] onto the screen, as a swipe would (only a scrolling parent can move it). */
fun scrollTo(view: View) {
    // The rectangle is in the view's own coordinates; true asks the scrolling parents to move at
    // once, without animation.
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    ShadowLooper.idleMainLooper()
}
