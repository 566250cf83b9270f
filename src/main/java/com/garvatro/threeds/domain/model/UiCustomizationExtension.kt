/*
 * Creates a new UICustomization, runs the block on it, and returns it.
 */
@file:JvmName("UiCustomizationExtension")

package com.garvatro.threeds.domain.model

fun uiCustomization(block: UICustomization.() -> Unit): UICustomization =
    UICustomization().apply(block)
