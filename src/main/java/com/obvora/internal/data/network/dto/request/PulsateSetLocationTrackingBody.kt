/*
 * Body pairing guid and alias with a boolean written under "location_tracking_enabled"; all three
 * fields carry @Expose, so Gson writes each of them.
 */
package com.obvora.internal.data.network.dto.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PulsateSetLocationTrackingBody(
    @Expose
    @SerializedName("guid")
    val guid: String,

    @Expose
    @SerializedName("alias")
    val alias: String,

    @Expose
    @SerializedName("location_tracking_enabled")
    val location_tracking_enabled: Boolean
)
