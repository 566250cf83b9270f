/*
 * Inflates a keypad key layout into itself and, when XML attributes are given, sets the icon
 * background and label from the ImageKey styleable. A key built in code without attributes keeps
 * the layout's defaults.
 */
package com.melrizo.whitelabelng.ui.call

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.melrizo.whitelabelng.R

class ImageKey @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle){

    init {
        LayoutInflater.from(context).inflate(R.layout.view_image_key, this, true)
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.ImageKey)
            val imageView: ImageView = findViewById(R.id.image_key_icon)
            // The hasValue check means the 0 fallback of getResourceId is never passed to
            // setBackgroundResource, so an unset image leaves the layout's background in place.
            if (array.hasValue(R.styleable.ImageKey_image)) {
                imageView.setBackgroundResource(
                    array.getResourceId(
                        R.styleable.ImageKey_image,
                        0
                    )
                )
            }
            val textView: TextView = findViewById(R.id.tv_key_label)
            if (array.hasValue(R.styleable.ImageKey_label)) {
                textView.text = array.getString(R.styleable.ImageKey_label)
            }
        }
    }
}
