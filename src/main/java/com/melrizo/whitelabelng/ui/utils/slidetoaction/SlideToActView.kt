/*
 * Custom slider view. It draws a rounded track, a centred label that fades with progress, and a
 * knob offset by position. Touches move position by finger deltas within 0..maxPosition. A release
 * at the far end calls complete, which locks the view against touches until resetSlider. Styling
 * comes from the SlideToActView styleable, with defStyleAttr defaulting to
 * R.attr.slideToActViewStyle. All geometry is derived from the measured height and width at draw
 * time.
 */
package com.melrizo.whitelabelng.ui.utils.slidetoaction

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.melrizo.whitelabelng.R

/**
 * A track with a square knob the user drags from one end to the other to confirm an action
 * (for example deleting the account). When the knob reaches the far end the slider completes and
 * onSlideCompleteListener is told once.
 */
class SlideToActView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.slideToActViewStyle
) : View(context, attrs, defStyleAttr) {

    interface OnSlideCompleteListener {
        fun onSlideComplete(view: SlideToActView)
    }

    /**
     * Called only from complete. Touches are then ignored until resetSlider, so it runs once per
     * completion.
     */
    var onSlideCompleteListener: OnSlideCompleteListener? = null

    /**
     * The setter redraws, so changing the label shows immediately.
     */
    var text: CharSequence = ""
        set(value) { field = value; invalidate() }

    /** While locked the knob cannot be moved. */
    var isLocked = false

    /** With reversed the knob starts at the right end and is dragged to the left. */
    var isReversed = false

    /**
     * Only complete, resetSlider and the state_complete attribute change it. While true, touches
     * are ignored and the label is not drawn.
     */
    var isCompleted = false
        private set

    /**
     * Defaults to 72 dp. onMeasure uses it unless the parent's height spec overrides it.
     */
    private val desiredHeight: Int
    /**
     * Below 0 (the -1 default) means radius derives from the height instead.
     */
    private val borderRadius: Float
    /**
     * Gap between the track edge and the knob, 8 dp by default.
     */
    private val areaMargin: Float
    private val outerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val innerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // Distance the knob has travelled from its start, in pixels.
    private var position = 0f
    /**
     * Set only by an ACTION_DOWN that lands on the knob. Moves and releases are ignored without
     * it.
     */
    private var dragging = false
    /**
     * X of the previous event. Moving by deltas keeps the spot where the finger grabbed the knob.
     */
    private var lastX = 0f

    init {
        // The TypedArray is recycled in finally even if reading an attribute throws.
        val a = context.obtainStyledAttributes(attrs, R.styleable.SlideToActView, defStyleAttr, 0)
        try {
            val dp = resources.displayMetrics.density
            desiredHeight = a.getDimensionPixelSize(R.styleable.SlideToActView_slider_height, (72 * dp).toInt())
            borderRadius = a.getDimension(R.styleable.SlideToActView_border_radius, -1f)
            areaMargin = a.getDimension(R.styleable.SlideToActView_area_margin, 8 * dp)
            outerPaint.color = a.getColor(R.styleable.SlideToActView_outer_color, Color.rgb(0x30, 0x3f, 0x9f))
            innerPaint.color = a.getColor(R.styleable.SlideToActView_inner_color, Color.WHITE)
            textPaint.color = a.getColor(R.styleable.SlideToActView_text_color, Color.WHITE)
            textPaint.textSize = a.getDimension(
                R.styleable.SlideToActView_text_size,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics)
            )
            textPaint.typeface = Typeface.defaultFromStyle(a.getInt(R.styleable.SlideToActView_text_style, Typeface.NORMAL))
            textPaint.textAlign = Paint.Align.CENTER
            text = a.getString(R.styleable.SlideToActView_text) ?: ""
            isLocked = a.getBoolean(R.styleable.SlideToActView_slider_locked, false)
            isReversed = a.getBoolean(R.styleable.SlideToActView_slider_reversed, false)
            // Assigning isCompleted inside the class is allowed despite its private setter, so XML
            // can start the slider completed.
            isCompleted = a.getBoolean(R.styleable.SlideToActView_state_complete, false)
        } finally {
            a.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Width is the offered size as given. Height is desiredHeight unless the parent's spec
        // fixes or caps it.
        setMeasuredDimension(width, resolveSize(desiredHeight, heightMeasureSpec))
    }

    /**
     * The knob is square. At density 2 with the 72 dp and 8 dp defaults, its side is 144 - 32 =
     * 112 px.
     */
    private fun knobSize() = height - 2 * areaMargin

    /**
     * For a 600 px width this gives 600 - 32 - 112 = 456 px of travel. Clamping at 0 keeps the
     * coerceIn range valid on narrow views.
     */
    private fun maxPosition() = (width - 2 * areaMargin - knobSize()).coerceAtLeast(0f)

    /**
     * With the -1 default the track becomes a pill whose end radius is half its height.
     */
    private fun radius() = if (borderRadius >= 0) borderRadius else height / 2f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val r = radius()
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), r, r, outerPaint)
        if (!isCompleted) {
            // The label fades as the knob travels.
            textPaint.alpha = (255 * (1 - position / maxPosition().coerceAtLeast(1f))).toInt().coerceIn(0, 255)
            // Moves the baseline so the text's vertical middle sits on the view's centre line.
            val y = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
            canvas.drawText(text.toString(), width / 2f, y, textPaint)
        }
        val knob = knobSize()
        // In reversed mode the knob is placed from the right edge, so growing position moves it
        // left.
        val left = if (isReversed) width - areaMargin - knob - position else areaMargin + position
        // Track radius minus the margin keeps the knob corners concentric with the track's.
        val ir = (r - areaMargin).coerceAtLeast(0f)
        canvas.drawRoundRect(RectF(left, areaMargin, left + knob, areaMargin + knob), ir, ir, innerPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false here, including on ACTION_DOWN, means the view gets no further events of
        // that gesture.
        if (isCompleted || isLocked || !isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val knob = knobSize()
                // Must match the placement in onDraw, or touches would miss the knob as drawn.
                val left = if (isReversed) width - areaMargin - knob - position else areaMargin + position
                // Only a touch on the knob starts a drag.
                if (event.x in left..(left + knob)) {
                    dragging = true
                    lastX = event.x
                    // Keeps a scrolling parent from taking over the gesture while the knob is
                    // dragged.
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
                return false
            }
            MotionEvent.ACTION_MOVE -> if (dragging) {
                // dx is flipped in reversed mode, so dragging left still increases position.
                val dx = if (isReversed) lastX - event.x else event.x - lastX
                lastX = event.x
                position = (position + dx).coerceIn(0f, maxPosition())
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                // Only a lift at the far end completes. A cancel, even at the end, sends the knob
                // back.
                if (event.action == MotionEvent.ACTION_UP && position >= maxPosition()) {
                    complete()
                } else {
                    // Released early: the knob goes back to its start.
                    position = 0f
                    invalidate()
                }
                // Runs on every release of a drag, completed or not, so click listeners and
                // accessibility services see each one.
                performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    private fun complete() {
        isCompleted = true
        // Pins the knob at the far end for as long as the slider stays completed.
        position = maxPosition()
        invalidate()
        // Runs after the state is set, so a listener that calls resetSlider leaves the slider
        // ready to use again.
        onSlideCompleteListener?.onSlideComplete(this)
    }

    /** Puts the knob back at its start so the slider can be used again. */
    fun resetSlider() {
        isCompleted = false
        position = 0f
        invalidate()
    }
}
