package com.garvatro.threeds.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.garvatro.threeds.R
import com.garvatro.threedsobfuscation.ExpandableInfoBinding
import com.garvatro.threedsobfuscation.ThreeDsResult
import com.garvatro.threedsobfuscation.clearAndHide

/**
 * Footer component for 3DS challenge views.
 * Shows two expandable info views with label and info text from ThreeDsResult.NativeChallenge.
 */
@Suppress("MagicNumber")
internal class Footer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.Cko_Widget_ThreeDS_Challenge_FooterStyle
) : FrameLayout(context, attrs) {

    // Style attributes
    private var labelAppearance: Int = 0
    private var expandAppearance: Int = 0

    // View binding
    internal val binding = ExpandableInfoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Load style attributes
        loadStyleAttributes(attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Sets the 3DS session data to display in the footer.
     * Each info view is shown only when both its label and its info text are present;
     * otherwise it is cleared and hidden.
     *
     * @param threeDsSession The 3DS session data to display
     */
    internal fun setChallengeData(
        threeDsSession: ThreeDsResult.NativeChallenge
    ) {
        // Configure first layout - needs both challengeUrl and payload
        if (!threeDsSession.challengeUrl.isNullOrBlank() && !threeDsSession.payload.isNullOrBlank()) {
            binding.infoTop.setupContent(threeDsSession.challengeUrl!!, threeDsSession.payload!!)
        } else {
            binding.infoTop.clearAndHide()
        }

        // Configure second layout - needs both acsSignedContent and acsRenderingType
        if (!threeDsSession.acsSignedContent.isNullOrBlank() && !threeDsSession.acsRenderingType.isNullOrBlank()) {
            binding.infoBottom.setupContent(threeDsSession.acsSignedContent!!, threeDsSession.acsRenderingType!!)
        } else {
            binding.infoBottom.clearAndHide()
        }
    }

    /**
     * Clears and hides the footer itself and both info views.
     */
    fun applyToAllLayouts() {
        // Handle top-level layouts
        val topLevelLayouts = listOf(
            this,
            binding.infoTop,
            binding.infoBottom
        )
        
        topLevelLayouts.forEach { layout ->
            layout.clearAndHide()
        }
    }

    private fun loadStyleAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.Cko_Widget_ThreeDS_Challenge_FooterStyle,
            defStyleAttr,
            defStyleRes
        )

        // Get style attributes
        labelAppearance = typedArray.getResourceId(
            R.styleable.Cko_Widget_ThreeDS_Challenge_FooterStyle_cko_labelTextAppearance,
            R.style.Cko_TextAppearance_ThreeDS_Challenge_FooterLabel
        )
        expandAppearance = typedArray.getResourceId(
            R.styleable.Cko_Widget_ThreeDS_Challenge_FooterStyle_cko_expandTextAppearance,
            R.style.Cko_TextAppearance_ThreeDS_Challenge_FooterText
        )
        typedArray.recycle()

        // Apply style attributes to the expandable info layouts
        if (labelAppearance != 0) {
            binding.infoTop.setLabelAppearance(labelAppearance)
            binding.infoBottom.setLabelAppearance(labelAppearance)
        }

        if (expandAppearance != 0) {
            binding.infoTop.setExpandAppearance(expandAppearance)
            binding.infoBottom.setExpandAppearance(expandAppearance)
        }
    }
}
