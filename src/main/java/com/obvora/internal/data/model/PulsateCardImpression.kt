/*
 * Plain value record of one card impression, with all four fields held as strings.
 */
package com.obvora.internal.data.model

data class PulsateCardImpression(
    val guid: String,
    val action: String,
    val type: String,
    val occurred_at: String
)
