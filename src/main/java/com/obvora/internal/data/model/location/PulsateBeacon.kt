/*
 * Immutable holder for a beacon's uuid, major and minor, all stored as strings.
 */
package com.obvora.internal.data.model.location

data class PulsateBeacon(
    val uuid  : String,
    val major : String,
    val minor : String,
)
