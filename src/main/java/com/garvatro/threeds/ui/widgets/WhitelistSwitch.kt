/*
 * A SwitchCompat whose thumb and track colors all derive from one accent color. Construction reads
 * android:thumbTint from the styles, with grey as the fallback, and passes it to applyColor.
 * applyColor can also be called later to recolor the switch at runtime.
 */
package com.garvatro.threeds.ui.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import androidx.core.graphics.ColorUtils
import com.garvatro.threeds.R
import com.garvatro.threedsobfuscation.getColorCompat

class WhitelistSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : SwitchCompat(context, attrs) {

    private var accentColor: Int = Color.GRAY

    init {
        readStyleAttributes(attrs, defStyleAttr, defStyleRes)
    }

    fun applyColor(color: Int) {
        val thumbOffColor = getColorCompat(R.color.cko_challenge_whitelist_thumb_off_color)
        // ColorStateList uses the first matching state set: disabled gives light grey, checked
        // gives color, and the empty set matches anything else, giving thumbOffColor.
        val controlStates = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()
        )
        val colors = intArrayOf(
            Color.LTGRAY,
            color,
            thumbOffColor
        )

        // 80 of 255 is about 31% opacity, so the track is a faded copy of the thumb color for the
        // same state.
        val colorAlpha = 80
        val colorsWithAlpha = intArrayOf(
            ColorUtils.setAlphaComponent(Color.LTGRAY, colorAlpha),
            ColorUtils.setAlphaComponent(color, colorAlpha),
            ColorUtils.setAlphaComponent(thumbOffColor, colorAlpha)
        )
        thumbTintList = ColorStateList(controlStates, colors)
        trackTintList = ColorStateList(controlStates, colorsWithAlpha)
    }

    private fun readStyleAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        context.theme.obtainStyledAttributes(
            attrs,
            thumbTintAttrs,
            defStyleAttr,
            defStyleRes
        ).run {
            // Index 0 is the single attribute in thumbTintAttrs.
            accentColor = getColor(0, Color.GRAY)

            applyColor(accentColor)
            recycle()
        }
    }

    companion object {
        private val thumbTintAttrs = intArrayOf(android.R.attr.thumbTint)
    }
}
