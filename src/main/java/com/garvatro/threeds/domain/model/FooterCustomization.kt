package com.garvatro.threeds.domain.model

/**
 * Customize the footer elements of the Challenge screen
 *
 * @param expandIndicatorColor Expand indicator color as ColorResId
 * @param labelStyleCustomization Label customization including all properties from TextStyleCustomization
 * @param textStyleCustomization Text customization including all properties from TextStyleCustomization
 */
data class FooterCustomization constructor(
    var expandIndicatorColor: Int? = null,
    val labelStyleCustomization: TextStyleCustomization = TextStyleCustomization(),
    val textStyleCustomization: TextStyleCustomization = TextStyleCustomization(),
) {

    fun label(block: TextStyleCustomization.() -> Unit) =
        labelStyleCustomization.block()

    fun text(block: TextStyleCustomization.() -> Unit) =
        textStyleCustomization.block()
}
