package com.garvatro.threeds.domain.model

/**
 * Data class to specifies the text color and text of all initial captions.
 *
 * @param textColor 	Color of the text associated with this label.
 * @param textFont 	Font associated with this label.
 */
data class TextStyleCustomization(
    override var textColor: Int? = null,
    override var textFont: Int? = null
) : LabelCustomization()
