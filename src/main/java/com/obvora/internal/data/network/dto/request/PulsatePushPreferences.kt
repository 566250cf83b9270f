/*
 * Single-flag JSON object, nested by PulsateSetPushPreferencesBody and written as {"opt_out":
 * true} or {"opt_out": false}.
 */
package com.obvora.internal.data.network.dto.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PulsatePushPreferences(
    @Expose
    @SerializedName("opt_out")
    val opt_out: Boolean
)
