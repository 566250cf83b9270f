/*
 * Wraps an optional callback as an animation listener that runs it only when the animation ends,
 * ignoring start and repeat events.
 */
package com.garvatro.threeds.ui

import android.view.animation.Animation

internal class AnimationEndListener(private val function: (() -> Unit)?) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) = Unit

    override fun onAnimationEnd(animation: Animation) {
        function?.invoke()
    }

    override fun onAnimationRepeat(animation: Animation) = Unit
}
