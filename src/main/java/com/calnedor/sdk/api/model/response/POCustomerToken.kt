package com.calnedor.sdk.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A customer's token with the payment source assigned to it.
 */
@JsonClass(generateAdapter = true)
data class POCustomerToken(
    val id: String,
    @Json(name = "customer_id")
    val customerId: String,
    @Json(name = "card_id")
    val cardId: String?
)
