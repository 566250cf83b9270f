package com.garvatro.threeds.domain.model

/**
 * Data class to specifies the color and text style of the selector.
 *
 * @param selectorColor Selection color for the selector.
 * @param label Defines the text style of the selector.
 */
data class SelectorCustomization(
    var selectorColor: Int? = null,
    val label: TextStyleCustomization = TextStyleCustomization()
) {
    /**
     * Configures the label for the selector.
     *
     * @param block Sets the text style and color of the label.
     */
    fun label(block: TextStyleCustomization.() -> Unit) {
        block(label)
    }
}
