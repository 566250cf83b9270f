/*
 * Picasso transformation that paints the source through a clamped BitmapShader into a same-sized
 * bitmap, leaving only the rounded-off corners unpainted.
 */
package com.melrizo.whitelabelng.ui.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Draws the image with its corners rounded by radius pixels.
 */
class RoundedRectangleTransform(private val radius: Int) : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        // Falls back to ARGB_8888 when the source reports no config.
        val result = Bitmap.createBitmap(source.width, source.height, source.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // The shader maps the source pixel for pixel onto the rect, so only the corners outside
        // the arcs are left empty.
        canvas.drawRoundRect(
            RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()),
            radius.toFloat(), radius.toFloat(), paint
        )
        // Picasso needs the source recycled when a new bitmap is returned.
        if (result != source) source.recycle()
        return result
    }

    /**
     * The radius is part of the key so Picasso caches results for different radii apart.
     */
    override fun key(): String = "rounded_rect_$radius"
}
