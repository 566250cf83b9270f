/*
 * Styling for an entry box: an input text style and a background. input and background run a block
 * with the held object as receiver, so edits land on that same instance.
 */
package com.garvatro.threeds.domain.model

import com.garvatro.threeds.R

data class EditTextCustomization constructor(
    val input: TextStyleCustomization,
    val editTextBackground: BackgroundCustomization
) {

    fun input(block: TextStyleCustomization.() -> Unit) = input.block()

    fun background(block: BackgroundCustomization.() -> Unit) = editTextBackground.block()

    companion object {
        // Each call builds new objects: a default text style and a background given color and
        // dimen resource IDs.
        fun default() =
            EditTextCustomization(
                input = TextStyleCustomization(),
                editTextBackground = BackgroundCustomization(
                    backgroundColor = R.color.cko_challenge_entry_box_background_color,
                    cornerRadius = R.dimen.cko_challenge_entry_box_corner_radius,
                    borderColor = R.color.cko_challenge_entry_box_border_color,
                    borderWidth = R.dimen.cko_challenge_entry_box_border_width
                )
            )
    }
}
