/*
 * Result of checking a promo code; message is nullable here, unlike in FreePromoResponse.
 */
package com.melrizo.payment.api.models

data class PromoCodeCheckResponse constructor(
    val success: Boolean,
    val promoCode: PromoCode,
    val message: String?
)
