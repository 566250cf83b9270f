/*
 * Carries message content with guid and alias, routing a single guid to either talk_guid or
 * campaign_guid.
 */
package com.obvora.internal.data.network.dto.request.inbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * isTalk true with campaignGuid "c" gives talk_guid "c" and campaign_guid null, false gives the
 * reverse; both are var, so callers can overwrite them afterwards.
 */
data class PulsateSendMessageBody(
    @Expose
    @SerializedName("guid")
    val guid: String,
    @Expose
    @SerializedName("alias")
    val alias: String,
    val isTalk: Boolean,
    val campaignGuid: String?,
    @Expose
    @SerializedName("content")
    val content: String,
    @Expose
    @SerializedName("talk_guid")
    var talk_guid: String? = if (isTalk) campaignGuid else null,
    @Expose
    @SerializedName("campaign_guid")
    var campaign_guid: String? = if (!isTalk) campaignGuid else null
)
