package com.calnedor.sdk.api.model.request

/**
 * Assigns a payment source (a tokenized card) to the customer's token.
 */
data class POAssignCustomerTokenRequest(
    val customerId: String?,
    val tokenId: String?,
    val source: String?
)
