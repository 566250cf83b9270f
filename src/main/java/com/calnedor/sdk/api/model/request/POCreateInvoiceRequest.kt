/*
 * Holds the JSON body for creating an invoice: three required strings, three optional strings that
 * default to null, and a device map that defaults to an android channel.
 */
package com.calnedor.sdk.api.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class POCreateInvoiceRequest(
    val name: String,
    val amount: String,
    val currency: String,
    @Json(name = "customer_id")
    val customerId: String? = null,
    @Json(name = "statement_descriptor")
    val statementDescriptor: String? = null,
    @Json(name = "return_url")
    val returnUrl: String? = null,
    val device: Map<String, String> = mapOf("channel" to "android")
)
