/*
 * Shows up to two remote images in an inflated header layout and hides the whole view when neither
 * source is present. updateBranding sets visibility first, then loadLogo either starts a Glide
 * load or clears each image.
 */
package com.garvatro.threeds.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.net.toUri
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.garvatro.threeds.R
import com.garvatro.threedsobfuscation.AcsPair
import com.garvatro.threedsobfuscation.FallbackStrings
import com.garvatro.threedsobfuscation.HeaderBinding

internal class BrandingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding = HeaderBinding.inflate(LayoutInflater.from(context), this, true)

    fun updateBranding(logos: AcsPair?) {
        // GONE only when both sources are absent, including a null pair; one present source keeps
        // the view visible.
        visibility = if (logos?.acsUrl == null && logos?.termUrl == null) GONE else VISIBLE
        binding.logoImage.loadLogo(logos?.acsUrl)
        binding.closeImage.loadLogo(logos?.termUrl)
    }

    private fun ImageView.loadLogo(logo: FallbackStrings?) {
        // Uses the first non-null candidate; if it or the list is null, setImageResource(0) clears
        // any earlier logo. Loads skip the disk cache.
        logo?.firstNonNull()?.toUri()
            ?.let {
                Glide.with(this@BrandingView)
                    .load(it)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transition(GenericTransitionOptions.with(R.anim.cko_entry_animation_fade_in))
                    .into(this@loadLogo)
            } ?: setImageResource(0)
    }
}
