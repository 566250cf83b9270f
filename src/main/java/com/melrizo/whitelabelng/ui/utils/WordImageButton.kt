/*
 * ImageButton.onDraw draws the image first, then the contentDescription is laid over it. The text
 * size is recomputed on every draw from the current padded width.
 */
package com.melrizo.whitelabelng.ui.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageButton

/**
 * An image control whose art is a plain placeholder shape: it draws its contentDescription
 * centred over its image (white with a dark halo, shrunk to fit its width), so the word follows
 * the control when its code shows or hides it. An ImageButton, so it stands where a binding casts
 * it to ImageView or ImageButton; no default style, so it has no button background.
 */
class WordImageButton(context: Context, attrs: AttributeSet?) : ImageButton(context, attrs, 0) {
    /**
     * One paint is reused across draws. Only its textSize changes per frame.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        typeface = Typeface.DEFAULT_BOLD
        textAlign = Paint.Align.CENTER
        // The halo blur is 2 dp converted to pixels, so it looks the same on every screen density.
        setShadowLayer(2 * resources.displayMetrics.density, 0f, 0f, 0xCC000000.toInt())
    }
    /**
     * 13sp in pixels: the largest size the word is ever drawn at.
     */
    private val wordSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f, resources.displayMetrics)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Without a description only the image is drawn.
        val word = contentDescription?.toString() ?: return
        val room = (width - paddingLeft - paddingRight).toFloat()
        paint.textSize = wordSize
        // If room is 100 px and the word measures 150 px at a wordSize of 39, the size becomes
        // 39*100*0.9/150 = 23.4, so the word fills 90% of the width. A word that already fits
        // keeps wordSize.
        paint.textSize = minOf(wordSize, wordSize * room * 0.9f / paint.measureText(word))
        // ascent is negative, so taking half of ascent plus descent away from the padded centre
        // puts the text's visual middle on that centre.
        val y = (paddingTop + height - paddingBottom) / 2f - (paint.ascent() + paint.descent()) / 2
        canvas.drawText(word, paddingLeft + room / 2, y, paint)
    }
}
