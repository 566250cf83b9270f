package com.calnedor.sdk.api.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body sent to the gateway's cards endpoint; metadata and device take their defaults when
 * absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class POCardTokenizationRequestWithDeviceData(
    val metadata: Map<String, String>? = null,
    val number: String?,
    @Json(name = "exp_month")
    val expMonth: Int?,
    @Json(name = "exp_year")
    val expYear: Int?,
    val cvc: String?,
    val name: String,
    val contact: POContact?,
    @Json(name = "token_type")
    val tokenType: String?,
    @Json(name = "payment_token")
    val paymentToken: String?,
    @Json(name = "device")
    val deviceData: PODeviceData? = null
)
