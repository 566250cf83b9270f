/*
 * Draws a coloured oval or rectangle with centred white bold text, sized from its bounds at each
 * draw.
 */
package com.melrizo.core.general_utils.textdrawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.Shape

/**
 * A shape filled with one colour, with a short text (such as a contact's initial) drawn in white
 * at its centre. Made with TextDrawable.builder().round().build(text, color).
 */
class TextDrawable private constructor(shape: Shape, val text: String, color: Int) : ShapeDrawable(shape) {

    /**
     * Kept separate from ShapeDrawable's own paint, which fills the shape.
     */
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = Color.WHITE
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
    }

    init {
        paint.color = color
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val r = bounds
        // Half the shorter side, so one or two letters fit inside the circle.
        textPaint.textSize = minOf(r.width(), r.height()) / 2f
        // ascent is negative and descent positive. With ascent -40 and descent 10, the baseline
        // sits 15 px below the centre, which centres the glyphs vertically.
        val baseline = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText(text, r.exactCenterX(), baseline, textPaint)
    }

    // No size of its own (-1), so an ImageView draws it at the view's size; with 0 it draws nothing.
    override fun getIntrinsicWidth() = -1

    override fun getIntrinsicHeight() = -1

    class Builder internal constructor() {
        /**
         * Rectangle unless round() is called before build().
         */
        private var shape: Shape = RectShape()

        fun round(): Builder {
            shape = OvalShape()
            return this
        }

        /**
         * Each build uses the shape chosen so far, so one Builder can make several drawables, and
         * they share the same Shape object.
         */
        fun build(text: String, color: Int): TextDrawable = TextDrawable(shape, text, color)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
