/*
 * Carries a batch of custom in-app events with the user's guid and alias, serialized under the
 * keys guid, alias and in_app_events.
 */
package com.obvora.internal.data.network.dto.request.event

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.PulsateCustomEvent

data class PulsateSendCustomEventsBody(
    @Expose
    @SerializedName("guid")
    val mGuid: String,
    @Expose
    @SerializedName("alias")
    val mAlias: String,
    @Expose
    @SerializedName("in_app_events")
    val mCustomEvents: List<PulsateCustomEvent>
)
