/*
 * Holds navigation bar styling: nullable color and elevation, plus heading and button text styles
 * that receiver lambdas change in place.
 */
package com.garvatro.threeds.domain.model

data class NavigationBarCustomization(
    var backgroundColor: Int? = null,
    var panelElevation: Int? = null,
    val headingStyleCustomization: TextCustomization = TextCustomization(),
    val buttonStyleCustomization: TextCustomization = TextCustomization()
) {
    /**
     * The change lands on the held instance, and copy() of this data class shares that same
     * object.
     */
    fun heading(block: TextCustomization.() -> Unit) {
        headingStyleCustomization.block()
    }

    fun button(block: TextCustomization.() -> Unit) {
        buttonStyleCustomization.block()
    }
}
