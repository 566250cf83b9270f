package com.calnedor.sdk.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The gateway's answer to a request it refused.
 */
@JsonClass(generateAdapter = true)
internal data class POErrorResponse(
    @Json(name = "error_type")
    val errorType: String,
    val message: String?
)
