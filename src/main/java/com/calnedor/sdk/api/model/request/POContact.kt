package com.calnedor.sdk.api.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Card holder's address, sent with the card when given.
 */
@JsonClass(generateAdapter = true)
data class POContact(
    val address1: String?,
    val address2: String?,
    val city: String?,
    val state: String?,
    val zip: String?,
    @Json(name = "country_code")
    val countryCode: String?
)
