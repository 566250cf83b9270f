package com.calnedor.sdk.api.model.request

/**
 * Card details to tokenize. The client adds the device data before sending them to the gateway.
 */
data class POCardTokenizationRequest(
    val metadata: Map<String, String>? = null,
    val number: String? = null,
    val expMonth: Int? = null,
    val expYear: Int? = null,
    val cvc: String? = null,
    val name: String? = null,
    val contact: POContact? = null,
    val tokenType: String? = null,
    val paymentToken: String? = null
)
