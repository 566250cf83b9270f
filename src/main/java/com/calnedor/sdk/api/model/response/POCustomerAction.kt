package com.calnedor.sdk.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A step the gateway asks of the customer before it goes on (a 3-D Secure fingerprint,
 * challenge or redirect); the answer is sent back with the repeated request.
 */
@JsonClass(generateAdapter = true)
data class POCustomerAction(
    @Json(name = "type")
    val rawType: String,
    val value: String
)
