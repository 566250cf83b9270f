/*
 * Optional background styling values, all mutable and null until set.
 */
package com.garvatro.threeds.domain.model

data class BackgroundCustomization(
    var backgroundColor: Int? = null,
    var cornerRadius: Int? = null,
    var borderColor: Int? = null,
    var borderWidth: Int? = null,
    var bgElevation: Int? = null
)
