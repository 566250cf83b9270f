/*
 * Request body that carries one required cvc string, serialized by a Moshi-generated adapter.
 */
package com.calnedor.sdk.api.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class POCardUpdateCVCRequest(
    val cvc: String,
)
