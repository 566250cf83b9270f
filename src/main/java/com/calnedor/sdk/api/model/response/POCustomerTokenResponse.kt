package com.calnedor.sdk.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer to assigning a customer token: the token, or an action the customer must take first.
 */
@JsonClass(generateAdapter = true)
internal data class POCustomerTokenResponse(
    @Json(name = "customer_token")
    val customerToken: POCustomerToken?,
    @Json(name = "customer_action")
    val customerAction: POCustomerAction?
)
