package com.obvora.internal.data.network.dto.request.updateuser

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents a Property or Custom tags associated with a user.
 *
 */
data class PulsateUpdatePropertyBody constructor(
    @Expose
    @SerializedName(value = "key")
    var key: String? = null,

    @Expose
    @SerializedName(value = "value")
    var value: String? = null,

    @Expose
    @SerializedName(value = "type")
    var type: String? = null,

    @Expose
    @SerializedName(value = "action")
    var action: String? = null
)
