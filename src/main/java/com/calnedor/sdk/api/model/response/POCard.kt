package com.calnedor.sdk.api.model.response

import com.squareup.moshi.JsonClass

/**
 * A tokenized card; its id is the payment source the gateway takes.
 */
@JsonClass(generateAdapter = true)
data class POCard(
    val id: String
)
