/*
 * Base RecyclerView holder whose toString dumps the adapter position and the item view's height
 * measurements for debugging.
 */
package com.obvora.internal.features.feed.utils

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class PulsateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    override fun toString(): String {
        // trimIndent drops the common indentation and the blank edge lines, leaving five labelled
        // lines.
        return """
            Position: ${adapterPosition}
            Height: ${itemView.height}
            Measured Height: ${itemView.measuredHeight}
            Min Height: ${itemView.minimumHeight}
            Measured Height And State: ${itemView.measuredHeightAndState}
        """.trimIndent()
    }
}
