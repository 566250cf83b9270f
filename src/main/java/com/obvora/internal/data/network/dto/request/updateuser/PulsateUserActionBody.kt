package com.obvora.internal.data.network.dto.request.updateuser

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents a User Action for a particular user.
 *
 */
data class PulsateUserActionBody constructor(
    @Expose
    @SerializedName(value = "guid")
    var guid: String? = null,

    @Expose
    @SerializedName(value = "key")
    var key: String? = null,

    @Expose
    @SerializedName(value = "type")
    var type: String? = null,

    @Expose
    @SerializedName(value = "occurred_at_array")
    var occurredAtArray: MutableList<String> = mutableListOf<String>()
)
