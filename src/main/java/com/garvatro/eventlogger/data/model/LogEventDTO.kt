/*
 * Describes the app, the install and the device, plus a free-form event map, and is sent as the
 * data part of a cloud event.
 */
package com.garvatro.eventlogger.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field here except event may be null and is then omitted from the JSON; Gson serializes map
 * values by their runtime types.
 */
internal data class LogEventDTO(
    @SerializedName("productVersion") val productVersion: String?,
    @SerializedName("environment") val environment: String?,
    @SerializedName("appPackageName") val appPackageName: String?,
    @SerializedName("appPackageVersion") val appPackageVersion: String?,
    @SerializedName("appInstallID") val appInstallID: String?,
    @SerializedName("deviceName") val deviceName: String?,
    @SerializedName("platform") val platform: String?,
    @SerializedName("osVersion") val osVersion: String?,
    @SerializedName("event") val event: Map<String, Any?>
)
