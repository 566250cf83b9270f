/*
 * Makes VideoView cover its whole box. When the player is prepared, the view records the video
 * size and requests a layout. onMeasure then scales that size by the larger of the width and
 * height ratios. The view keeps the prepared callback for itself and forwards each call to
 * whatever listener callers set.
 */
package com.melrizo.whitelabelng.ui.utils

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.widget.VideoView

/**
 * A VideoView that fills its whole area like ImageView's centerCrop: the video keeps its aspect
 * ratio and the part that does not fit is cut off equally on both sides.
 */
class CenterCropVideoView : VideoView {
    /**
     * Both stay 0 until prepared. While either is 0, onMeasure reports the plain default size.
     */
    private var videoWidth = 0
    private var videoHeight = 0
    private var preparedListener: MediaPlayer.OnPreparedListener? = null

    constructor(context: Context) : super(context) { init() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init() }

    private fun init() {
        super.setOnPreparedListener { mp ->
            // The video size is known only once the player is prepared.
            videoWidth = mp.videoWidth
            videoHeight = mp.videoHeight
            requestLayout()
            preparedListener?.onPrepared(mp)
        }
    }

    /**
     * Only stores the listener: the superclass listener set in init has to stay, or the video size
     * would never be captured.
     */
    override fun setOnPreparedListener(l: MediaPlayer.OnPreparedListener?) {
        preparedListener = l
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val height = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        if (videoWidth <= 0 || videoHeight <= 0 || width <= 0 || height <= 0) {
            setMeasuredDimension(width, height)
            return
        }
        // Scale by the larger factor so both sides cover the view; the overflow is centred by the
        // parent's gravity and clipped.
        val scale = maxOf(width.toFloat() / videoWidth, height.toFloat() / videoHeight)
        setMeasuredDimension((videoWidth * scale).toInt(), (videoHeight * scale).toInt())
    }
}
