package com.garvatro.threeds.domain.model

internal abstract class LabelCustomization {
    abstract var textFont: Int?
    abstract var textColor: Int?
}
