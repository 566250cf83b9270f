/*
 * The gateway configuration of a project as the gateway's JSON describes it, with snake_case keys
 * mapped by @Json. The read fails if id, gatewayId, defaultCurrency, enabled or createdAt is
 * absent.
 */
package com.calnedor.sdk.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class POGatewayConfiguration(
    val id: String,
    val gateway: POGateway?,
    @Json(name = "gateway_id")
    val gatewayId: Int,
    @Json(name = "gateway_name")
    val gatewayName: String?,
    val name: String?,
    @Json(name = "default_currency")
    val defaultCurrency: String,
    @Json(name = "merchant_account_country_code")
    val merchantAccountCountryCode: String?,
    val enabled: Boolean,
    @Json(name = "created_at")
    val createdAt: Date,
    @Json(name = "enabled_at")
    val enabledAt: Date?
)

/**
 * The nested gateway object, holding only its name.
 */
data class POGateway(
    val name: String
)
