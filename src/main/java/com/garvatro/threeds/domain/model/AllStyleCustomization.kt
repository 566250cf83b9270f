/*
 * Holds an optional text color, font and tint, and its toString places an Application.dJzF label
 * before each value.
 */
package com.garvatro.threeds.domain.model

import com.garvatro.threeds.Application

data class AllStyleCustomization(
    var textColor: Int? = null,
    var textFont: Int? = null,
    var tint: Int? = null
) {
    override fun toString(): String {
        return "${Application.dJzF("")}$textColor${Application.dJzF("")}$textFont${Application.dJzF("")}$tint"
    }
}
