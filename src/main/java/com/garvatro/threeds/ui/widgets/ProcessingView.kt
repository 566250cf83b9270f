/*
 * A loading view that inflates its binding into itself and shows a logo for the card scheme. It
 * can switch a rounded background on or off behind its content, and it asks accessibility services
 * to announce that content when it becomes visible.
 */
package com.garvatro.threeds.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.garvatro.threeds.R
import com.garvatro.threedsobfuscation.CardScheme
import com.garvatro.threedsobfuscation.LoadingBinding

internal class ProcessingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs) {

    val binding = LoadingBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Only in the layout editor does the preview show the VISA logo.
        if (isInEditMode) {
            setCardScheme(CardScheme.VISA)
        }
    }

    /**
     * Shows the logo of the given card scheme, or hides the logo when there is none
     */
    fun setCardScheme(scheme: CardScheme?) {
        val drawableId = when (scheme) {
            CardScheme.VISA -> R.drawable.cko_scheme_logo_visa
            CardScheme.MASTERCARD -> R.drawable.cko_scheme_logo_mastercard
            CardScheme.AMEX -> R.drawable.cko_scheme_logo_amex
            CardScheme.JCB -> R.drawable.cko_scheme_logo_jcb
            CardScheme.DINERS -> R.drawable.cko_scheme_logo_diners
            else -> null
        }

        with(binding.spinnerImage) {
            isVisible = drawableId != null
            // Resource id 0 clears any previous logo, so an unknown or null scheme leaves no stale
            // image behind the hidden view.
            setImageResource(drawableId ?: 0)
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // changedView may be this view or an ancestor, so the event also fires when a hidden
        // parent is shown.
        if (visibility == View.VISIBLE) {
            // makes accessibility services announce the content
            binding.contentLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    internal fun setBackgroundVisible(visible: Boolean) {
        if (visible) {
            binding.contentLayout.setBackgroundResource(R.drawable.cko_white_rounded_rectangle)
        } else {
            // Null removes the background entirely rather than falling back to a default.
            binding.contentLayout.background = null
        }
    }
}
