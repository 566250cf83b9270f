/*
 * Wraps one customer under a single JSON key; the annotation asks Moshi to generate its adapter.
 */
package com.calnedor.sdk.api.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class POCustomerResponse(val customer: POCustomer)
