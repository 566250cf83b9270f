/*
 * Lets a view be dragged horizontally and then either snapped back or swiped off-screen, reporting
 * taps, ongoing swipes and dismissal to subclasses. Down records the raw touch origin, and move
 * decides whether a horizontal swipe has started and makes the view follow the finger. Up or
 * cancel animates the view back to rest or off-screen.
 */
package com.obvora.internal.features.inapp

import android.animation.Animator
import android.view.MotionEvent
import android.view.View

import kotlin.math.abs

open class PulsateInAppSwipeListener : View.OnTouchListener {

    // Raw down x/y.
    private var mDownX: Float = 0f
    private var mDownY: Float = 0f

    // Swiping?
    private var mSwiping: Boolean = false

    // Swipe slop setting the direction.
    private var mSwipingSlop: Int = 0

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // Returning true here claims the gesture, so the later move and up events arrive.
            MotionEvent.ACTION_DOWN -> {
                mDownX = event.rawX
                mDownY = event.rawY
                return true
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // A release without a started swipe counts as a tap, and cancel is handled the
                // same way.
                if (!mSwiping) view.performClick()

                // A view dragged less than half its width snaps back. For width 400, translationX
                // -150 returns to 0, while 250 slides to 400 and dismisses.
                if (abs(view.translationX) < (view.width / 2f)) {
                    view.animate()
                        .translationX(0f)
                        .setDuration(100L).setListener(object : Animator.AnimatorListener {
                            override fun onAnimationEnd(p0: Animator) {
                                mSwiping = false
                                // Clearing the listener keeps it from firing on later animations
                                // of the same view.
                                view.animate().setListener(null)
                            }
                            override fun onAnimationCancel(p0: Animator) {
                                return
                            }
                            override fun onAnimationRepeat(p0: Animator) {
                                return
                            }
                            override fun onAnimationStart(p0: Animator) {
                                return
                            }
                        })
                } else {
                    val translationX = if (view.translationX < 0) {
                        -view.width.toFloat()
                    } else {
                        view.width.toFloat()
                    }
                    view.animate().translationX(translationX)
                        .setDuration(100L).setListener(object : Animator.AnimatorListener {
                            override fun onAnimationEnd(p0: Animator) {
                                mSwiping = false
                                // Gesture state is reset only after the exit animation ends, and
                                // then the subclass is notified.
                                mDownX = 0f
                                mDownY = 0f
                                mSwipingSlop = 0
                                view.animate().setListener(null)
                                onDismissEvent()
                            }
                            override fun onAnimationCancel(p0: Animator) {
                                return
                            }
                            override fun onAnimationRepeat(p0: Animator) {
                                return
                            }
                            override fun onAnimationStart(p0: Animator) {
                                return
                            }
                        })
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX: Float = event.rawX - mDownX
                val deltaY: Float = event.rawY - mDownY

                // A swipe starts once horizontal movement passes 70 px and vertical movement stays
                // under half of it. deltaX 80 with deltaY 30 qualifies, since 30 < 40.
                if (!mSwiping && abs(deltaX) > 70f && abs(deltaY) < abs(deltaX) / 2) {
                    mSwiping = true
                    mSwipingSlop = if (deltaX > 0) 70 else -70
                }

                if (mSwiping) {
                    onSwipeEvent()
                    // Subtracting the slop starts the drag from zero instead of jumping 70 px, so
                    // deltaX 80 gives translationX 10.
                    view.translationX = deltaX - mSwipingSlop
                }
                return true
            }
        }
        // Other actions are also reported as consumed.
        return true
    }

    /**
     * Called on every move event while swiping, before the new translation is applied.
     */
    open fun onSwipeEvent() {
        return
    }

    open fun onDismissEvent() {
        return
    }

}
