/*
 * Holds a request body with a guid, an alias and two guid lists; building it files campaign_guid
 * into one of those lists depending on type.
 */
package com.obvora.internal.data.network.dto.request.inbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Lists passed in are appended to, not replaced; with type "talk" and campaign_guid "a",
 * talks_guids ends as ["a"] and campaigns_guids stays empty.
 */
data class PulsateArchiveBody(
    @Expose
    @SerializedName("guid")
    val guid: String,
    @Expose
    @SerializedName("alias")
    val alias: String,
    val campaign_guid: String,
    val type: String,
    @Expose
    @SerializedName("talks_guids")
    val talks_guids : MutableList<String> = mutableListOf<String>(),
    @Expose
    @SerializedName("campaigns_guids")
    val campaigns_guids : MutableList<String> = mutableListOf<String>(),
){
    init {
        // The guid goes into the talks list for talks, otherwise into the campaigns list
        if (this.type == "talk") talks_guids.add(this.campaign_guid)
        else campaigns_guids.add(this.campaign_guid)
    }
}
