/*
 * A Gson model for device data, with each property under its short SerializedName key. Only the
 * version is non-null.
 */
package com.garvatro.threedsobfuscation

import com.google.gson.annotations.SerializedName

data class DeviceData(
    @SerializedName("DD")
    val deviceData: Map<String, Any>?,
    @SerializedName("DPNA")
    val deviceParams: Map<String, String>?,
    @SerializedName("SW")
    val software: List<String>?,
    @SerializedName("DV")
    val deviceVersion: String,
)
