package com.garvatro.threeds.domain.model

/**
 * Data class to specifies the color and text style of the text.
 *
 * @param textColor Color of the text associated with this label.
 * @param textFont Font associated with this label.
 * @param text Text message associated with this label.
 */
data class TextCustomization(
    override var textColor: Int? = null,
    override var textFont: Int? = null,
    var text: Int? = null
) : LabelCustomization()
