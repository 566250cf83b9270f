/*
 * Promo code details: currency, credit amount held as a string, charge and top-up amounts as
 * floats, and two descriptions.
 */
package com.melrizo.payment.api.models

import com.google.gson.annotations.SerializedName

data class PromoCode (
    val currency: String,
    val creditAmount: String,
    @SerializedName("promoCodeId")
    val promoCode: String,
    val longDescription: String,
    val shortDescription: String,
    val chargeAmount: Float,
    val topUpAmount: Float
)
