package com.calnedor.sdk.api.model.request

/**
 * Authorizes the invoice with a payment source: a card id or a customer token id.
 */
data class POInvoiceAuthorizationRequest(
    val invoiceId: String,
    val source: String?
)
