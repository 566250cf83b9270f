/*
 * Bundles a thread's category, subject, campaign guid and message attributes for a request body.
 */
package com.obvora.internal.data.network.dto.request.inbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The message string has no Expose of its own and reaches the body only through the default
 * message_attributes; campaign_guid defaults to empty.
 */
data class PulsateNewThreadBody(
    @Expose
    @SerializedName("category")
    val category: String,
    @Expose
    @SerializedName("subject")
    val subject: String,
    val message: String,
    @Expose
    @SerializedName("campaign_guid")
    val campaign_guid: String = "",
    @Expose
    @SerializedName("message_attributes")
    val message_attributes: PulsateNewThreadAttributesBody = PulsateNewThreadAttributesBody(message)
)
