/*
 * A FloatingActionButton that paints its contentDescription as centered white bold text after the
 * normal drawing, and that keeps its own enabled flag to gate visibility. setButtonEnabled sets
 * both the view's enabled state and that flag, then shows or hides through the superclass
 * directly. The show override checks the flag, so any other caller that shows the button cannot
 * bring it back while it is disabled.
 */
package com.obvora.internal.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The inbox's new-thread button: while disabled it is not clickable and stays hidden, even when
 * the list scrolls back up. Its art is a plain placeholder, so it draws its contentDescription
 * over it, and the word hides with the button.
 */
class PulsateFloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.floatingActionButtonStyle
) : FloatingActionButton(context, attrs, defStyleAttr) {

    private var mButtonEnabled = true

    private val wordPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        typeface = Typeface.DEFAULT_BOLD
        textAlign = Paint.Align.CENTER
    }
    /**
     * This is converted once, when the view is constructed, from 12sp using the display metrics at
     * that moment.
     */
    private val wordSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val word = contentDescription?.toString() ?: return
        // Shrunk to fit the button's width.
        wordPaint.textSize = wordSize
        // The size was reset to full just before, so measureText measures at 12sp and the ratio
        // starts from the same base on every draw. Example: a 140px-wide button and a word
        // measuring 200px give 12sp × 140 × 0.85 / 200, about 0.6 of full size, so the word draws
        // about 119px wide. A short word gets a ratio above 1, and minOf keeps it at full size.
        wordPaint.textSize = minOf(wordSize, wordSize * width * 0.85f / wordPaint.measureText(word))
        // The ascent is negative, so subtracting half of ascent plus descent moves the baseline
        // down far enough to put the glyphs' middle at the view's vertical center.
        canvas.drawText(word, width / 2f, height / 2f - (wordPaint.ascent() + wordPaint.descent()) / 2, wordPaint)
    }

    fun setButtonEnabled(enabled: Boolean) {
        mButtonEnabled = enabled
        isEnabled = enabled
        // This calls super directly, because the show override below would otherwise check the
        // flag; the flag is already updated by this point in either case.
        if (enabled) super.show() else super.hide()
    }

    override fun show() {
        if (mButtonEnabled) super.show()
    }
}
