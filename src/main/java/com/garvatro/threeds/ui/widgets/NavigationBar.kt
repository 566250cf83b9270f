/*
 * A title bar that inflates its binding into itself, reorders accessibility traversal, and
 * forwards taps on the title text to a caller-supplied function.
 */
package com.garvatro.threeds.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.garvatro.threedsobfuscation.TitleBinding

internal class NavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding = TitleBinding.inflate(LayoutInflater.from(context), this)

    init {
        ViewCompat.setAccessibilityDelegate(
            binding.titleText,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    // Accessibility services visit the title text before the header view.
                    info.setTraversalBefore(binding.headerView)
                    super.onInitializeAccessibilityNodeInfo(host, info)
                }
            })
    }

    internal fun setOnCancelClickListener(function: () -> Unit) {
        // Only titleText gets this click listener, and each call replaces the one set before it.
        binding.titleText.setOnClickListener { function.invoke() }
    }
}
