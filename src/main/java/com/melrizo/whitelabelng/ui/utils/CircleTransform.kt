/*
 * Picasso transformation. It cuts the largest centred square out of the source, then paints it
 * through a clamped BitmapShader as a circle filling a new size-by-size bitmap. Every intermediate
 * bitmap except the result is recycled before returning.
 */
package com.melrizo.whitelabelng.ui.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Crops the centre square of the image and draws it as a circle (for avatars and flags).
 */
class CircleTransform : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val size = minOf(source.width, source.height)
        // For a 300x200 source, size is 200, x is 50 and y is 0.
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2
        val squared = Bitmap.createBitmap(source, x, y, size, size)
        // Picasso needs the source recycled when a new bitmap is returned.
        if (squared != source) source.recycle()

        // config can be null for some bitmaps, so ARGB_8888 is the fallback.
        val result = Bitmap.createBitmap(size, size, squared.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val r = size / 2f
        canvas.drawCircle(r, r, r, paint)
        // The square was needed only by the shader during drawCircle, so it is freed once the
        // circle is drawn.
        squared.recycle()
        return result
    }

    /**
     * All instances produce identical output, so one fixed key lets Picasso reuse cached results
     * between them.
     */
    override fun key(): String = "circle"
}
