package com.calnedor.sdk.api.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The device the request comes from, as the gateway records it with a tokenized card.
 */
@JsonClass(generateAdapter = true)
data class PODeviceData(
    @Json(name = "app_lang")
    val appLanguage: String,
    @Json(name = "app_screen_width")
    val appScreenWidth: Int,
    @Json(name = "app_screen_height")
    val appScreenHeight: Int,
    @Json(name = "app_timezone_offset")
    val appTimeZoneOffset: Int,
    val channel: String
)
