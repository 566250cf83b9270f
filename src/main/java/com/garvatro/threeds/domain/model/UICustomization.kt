/*
 * Holds the styling for ten parts of a challenge screen, each kept as a mutable customization
 * object that is created with defaults. Each section function hands its stored object to the
 * caller's lambda, so whatever the lambda sets stays in this instance. all() takes shared values
 * and writes them into many sections at once. Because both paths overwrite fields in place, the
 * last call wins: section settings made after all() override the shared values for the fields
 * all() touched.
 */
package com.garvatro.threeds.domain.model

import com.garvatro.threeds.Application
import com.garvatro.threeds.R

/**
 * As a data class, equality covers all ten sections, and copy() only copies the references, so a
 * copy and its source share nested objects and a change made through one shows in the other.
 */
data class UICustomization(
    val navigationBarCustomization: NavigationBarCustomization = NavigationBarCustomization(),
    val informationHeaderStyleCustomization: TextStyleCustomization = TextStyleCustomization(),
    val informationTextStyleCustomization: TextStyleCustomization = TextStyleCustomization(),
    val entryLabelStyleCustomization: TextStyleCustomization = TextStyleCustomization(),
    val whitelistLabelStyleCustomization: SwitchCustomization = SwitchCustomization(),
    val actionButtonStyleCustomization: ButtonCustomization = ButtonCustomization.actionButton(),
    val alternativeButtonStyleCustomization: ButtonCustomization = ButtonCustomization.alternateButton(),
    val entryBoxStyleCustomization: EditTextCustomization = EditTextCustomization.default(),
    val entrySelectorStyleCustomization: SelectorCustomization = SelectorCustomization(),
    val footerCustomization: FooterCustomization = FooterCustomization()
) {

    /**
     * Applies only the values the block sets; a value left null leaves every target field as it
     * was.
     */
    fun all(block: (AllStyleCustomization) -> Unit) {
        val all = AllStyleCustomization()
        // The block finishes before anything is applied, so only the final values it leaves
        // matter, not the order in which it sets them.
        block.invoke(all)

        // Text colour skips both button labels; the alternative button label takes the tint
        // instead, and the action button label is left alone.
        all.textColor?.let { color ->
            informationHeaderStyleCustomization.textColor = color
            informationTextStyleCustomization.textColor = color
            entryLabelStyleCustomization.textColor = color
            entryBoxStyleCustomization.input.textColor = color
            entrySelectorStyleCustomization.label.textColor = color
            footerCustomization.labelStyleCustomization.textColor = color
            footerCustomization.textStyleCustomization.textColor = color
            whitelistLabelStyleCustomization.textColor = color
        }

        // Font differs from colour in reaching both button labels as well as every text section.
        all.textFont?.let { font ->
            informationHeaderStyleCustomization.textFont = font
            informationTextStyleCustomization.textFont = font
            entryLabelStyleCustomization.textFont = font
            entryBoxStyleCustomization.input.textFont = font
            entrySelectorStyleCustomization.label.textFont = font
            footerCustomization.labelStyleCustomization.textFont = font
            footerCustomization.textStyleCustomization.textFont = font
            whitelistLabelStyleCustomization.textFont = font

            actionButtonStyleCustomization.label.textFont = font
            alternativeButtonStyleCustomization.label.textFont = font
        }

        // A tint also sets border widths on the alternative button and the entry box, so borders
        // appear with the tint even if no width was set.
        all.tint?.let { color ->
            whitelistLabelStyleCustomization.thumbColor = color
            entrySelectorStyleCustomization.selectorColor = color
            footerCustomization.expandIndicatorColor = color
            whitelistLabelStyleCustomization.thumbColor = color
            actionButtonStyleCustomization.buttonBackground.backgroundColor = color
            alternativeButtonStyleCustomization.label.textColor = color
            alternativeButtonStyleCustomization.buttonBackground.borderColor = color
            // The value stored is an R.dimen resource identifier, not a measured size.
            alternativeButtonStyleCustomization.buttonBackground.borderWidth = R.dimen.cko_challenge_alternative_button_border_width
            entryBoxStyleCustomization.editTextBackground.borderColor = color
            entryBoxStyleCustomization.editTextBackground.borderWidth = R.dimen.cko_challenge_entry_box_border_width
        }
    }

    /**
     * This and the following section functions pass the held instance rather than a copy, so each
     * change made inside the lambda persists.
     */
    fun navigationBar(block: (NavigationBarCustomization) -> Unit) {
        block.invoke(navigationBarCustomization)
    }

    fun informationHeader(block: (TextStyleCustomization) -> Unit) {
        block.invoke(informationHeaderStyleCustomization)
    }

    fun informationText(block: (TextStyleCustomization) -> Unit) {
        block.invoke(informationTextStyleCustomization)
    }

    fun entryLabel(block: (TextStyleCustomization) -> Unit) {
        block.invoke(entryLabelStyleCustomization)
    }

    fun whitelistLabel(block: (SwitchCustomization) -> Unit) {
        block.invoke(whitelistLabelStyleCustomization)
    }

    fun actionButton(block: (ButtonCustomization) -> Unit) {
        block.invoke(actionButtonStyleCustomization)
    }

    fun alternativeButton(block: (ButtonCustomization) -> Unit) {
        block.invoke(alternativeButtonStyleCustomization)
    }

    fun entryBox(block: (EditTextCustomization) -> Unit) {
        block.invoke(entryBoxStyleCustomization)
    }

    fun entrySelector(block: (SelectorCustomization) -> Unit) {
        block.invoke(entrySelectorStyleCustomization)
    }

    fun footer(block: (FooterCustomization) -> Unit) {
        block.invoke(footerCustomization)
    }

    /**
     * Joins the ten sections in constructor order, using each section's own toString, with a value
     * from Application.dJzF placed before each one.
     */
    override fun toString(): String {
        return Application.dJzF("") +
            navigationBarCustomization +
            Application.dJzF("") +
            informationHeaderStyleCustomization +
            Application.dJzF("") +
            informationTextStyleCustomization +
            Application.dJzF("") +
            entryLabelStyleCustomization +
            Application.dJzF("") +
            whitelistLabelStyleCustomization +
            Application.dJzF("") +
            actionButtonStyleCustomization +
            Application.dJzF("") +
            alternativeButtonStyleCustomization +
            Application.dJzF("") +
            entryBoxStyleCustomization +
            Application.dJzF("") +
            entrySelectorStyleCustomization +
            Application.dJzF("") +
            footerCustomization + ""
    }
}
