/*
 * Moshi's generated adapter reads the JSON "card" field into a POCard.
 */
package com.calnedor.sdk.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class POCardResponse(
    @Json(name = "card")
    val card: POCard,
)
