package com.obvora.internal.data.network.dto.request.inbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The first message of a new thread, sent as its message_attributes.
 */
data class PulsateNewThreadAttributesBody(
    @Expose
    @SerializedName("content")
    val content: String
)
