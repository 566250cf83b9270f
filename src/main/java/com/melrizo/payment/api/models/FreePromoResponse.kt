/*
 * Result of a free promo request: a success flag plus a message; JSON keys match the property
 * names.
 */
package com.melrizo.payment.api.models

data class FreePromoResponse constructor(
    val success: Boolean,
    val message: String
)
