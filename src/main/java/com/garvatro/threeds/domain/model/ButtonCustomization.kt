/*
 * Describes a challenge button's look as a background style plus a label text style, with two
 * presets that take the background from action or alternative button resources and leave the label
 * at its default style.
 */
package com.garvatro.threeds.domain.model

import com.garvatro.threeds.R

data class ButtonCustomization(
    val buttonBackground: BackgroundCustomization,
    val label: TextStyleCustomization,
) {
    /**
     * Hands the stored background object itself, not a new one, to the block.
     */
    fun background(block: (BackgroundCustomization) -> Unit) = block(buttonBackground)

    /**
     * Shares its name with the label property; a call that passes a lambda resolves to this
     * function.
     */
    fun label(block: (TextStyleCustomization) -> Unit) = block(label)

    companion object {
        // All four background values are color and dimension resource ids, not resolved colors or
        // pixel sizes.
        fun actionButton() = ButtonCustomization(
            buttonBackground = BackgroundCustomization(
                backgroundColor = R.color.cko_challenge_action_button_background_color,
                cornerRadius = R.dimen.cko_challenge_action_button_corner_radius,
                borderColor = R.color.cko_challenge_action_button_border_color,
                borderWidth = R.dimen.cko_challenge_action_button_border_width,
            ),
            label = TextStyleCustomization()
        )

        fun alternateButton() = ButtonCustomization(
            buttonBackground = BackgroundCustomization(
                backgroundColor = R.color.cko_challenge_alternative_button_background_color,
                cornerRadius = R.dimen.cko_challenge_alternative_button_corner_radius,
                borderColor = R.color.cko_challenge_alternative_button_border_color,
                borderWidth = R.dimen.cko_challenge_alternative_button_border_width,
            ),
            label = TextStyleCustomization()
        )
    }
}
