/*
 * Abstract label style with a mutable, nullable text font and color, both Int.
 */
package com.garvatro.threeds.domain.model

abstract class LabelCustomization {
    abstract var textFont: Int?
    abstract var textColor: Int?
}
