/*
 * Gson body pairing a promo code with a top-up amount, using hyphenated JSON keys.
 */
package com.melrizo.payment.api.models

import com.google.gson.annotations.SerializedName

data class FreePromo(
    @SerializedName("promo-code")
    val promoCode: String,
    @SerializedName("top-up-amount")
    val topUpAmount: Float,
    @SerializedName("service-id")
    val serviceId: String = "voice"
)
