package com.obvora.internal.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The inbox's new-thread button: while disabled it is not clickable and stays hidden, even when
 * the list scrolls back up.
 */
class PulsateFloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.floatingActionButtonStyle
) : FloatingActionButton(context, attrs, defStyleAttr) {

    private var mButtonEnabled = true

    fun setButtonEnabled(enabled: Boolean) {
        mButtonEnabled = enabled
        isEnabled = enabled
        if (enabled) super.show() else super.hide()
    }

    override fun show() {
        if (mButtonEnabled) super.show()
    }
}
