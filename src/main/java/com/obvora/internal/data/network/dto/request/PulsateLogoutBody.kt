/*
 * Request body pairing a guid with an alias; Gson writes each field under its @SerializedName key.
 */
package com.obvora.internal.data.network.dto.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PulsateLogoutBody(
    @Expose
    @SerializedName("guid")
    val guid: String,

    @Expose
    @SerializedName("alias")
    val alias: String
)
