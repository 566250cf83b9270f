package com.garvatro.threeds.domain.model

/**
 * Data class to specifies the color of the toggle, its text and the color of the text.
 *
 * @param textColor Color of the text associated with this label.
 * @param textFont Font associated with this label.
 * @param thumbColor Color of the switch thumb.
 */
data class SwitchCustomization(
    override var textColor: Int? = null,
    override var textFont: Int? = null,
    var thumbColor: Int? = null
) : LabelCustomization()
