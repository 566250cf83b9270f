package com.calnedor.sdk.utils

/**
 * Extension function to find the enum entry by value.
 */
internal inline fun <reified E : Enum<E>, V> ((E) -> V).findBy(value: V) =
    enumValues<E>().find { invoke(it) == value }
