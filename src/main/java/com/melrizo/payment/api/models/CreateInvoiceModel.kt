/*
 * Holds the request body for creating an invoice; Gson writes each field under its hyphenated
 * name, and omitted fields default to null, "voice" and "top-up".
 */
package com.melrizo.payment.api.models

import com.google.gson.annotations.SerializedName

data class CreateInvoiceModel(
    @SerializedName("amount")
    val amount: Float,
    @SerializedName("promo-code")
    val promoCode: String?,
    @SerializedName("link-url")
    val linkUrl: String? = null,
    @SerializedName("service-id")
    val serviceId: String = "voice",
    @SerializedName("product")
    val product: String = "top-up"
)
