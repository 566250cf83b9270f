package com.calnedor.sdk.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer to authorizing an invoice: done, or an action the customer must take first.
 */
@JsonClass(generateAdapter = true)
internal data class POInvoiceAuthorizationResponse(
    @Json(name = "customer_action")
    val customerAction: POCustomerAction?
)
