/*
 * Card issuer details read from the gateway's JSON with a generated Moshi adapter; an absent
 * scheme makes the read fail.
 */
package com.calnedor.sdk.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class POCardIssuerInformation(
    val scheme: String,
    @Json(name = "co_scheme")
    val coScheme: String?,
    val type: String?,
    @Json(name = "bank_name")
    val bankName: String?,
    val brand: String?,
    val category: String?,
    val country: String?
)
