/*
 * Holds one in-app notification as Gson reads it, and asDomainModel turns it into the domain model
 * by handing each front entry to PulsateInAppFrontDTO.asDomainModel. Conversion runs from the
 * notification to its fronts and then to their attributes, and each level replaces nulls with
 * empty strings, 0 or empty lists.
 */
package com.obvora.internal.data.network.dto.response.session.inappnotification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.session.inappnotification.PulsateInAppFront
import com.obvora.internal.data.model.session.inappnotification.PulsateInAppNotification

/**
 * Here position is a String, while each front's position is an Int.
 */
data class PulsateInAppNotificationDTO(
    @Expose @SerializedName("created_at") var createdAt: Int? = null,
    @Expose @SerializedName("guid") var guid: String? = null,
    @Expose @SerializedName("position") var position: String? = null,
    @Expose @SerializedName("size") var size: String? = null,
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("campaign_guid") var campaignGuid: String? = null,
    @Expose @SerializedName("front") var frontDTO: List<PulsateInAppFrontDTO>? = null
) {
    fun asDomainModel(): PulsateInAppNotification {
        // Null scalars become 0 or an empty string. The mapped fronts are copied with
        // toMutableList, so the mapped branch and the fallback branch both give a mutable list.
        return PulsateInAppNotification(
            createdAt ?: 0,
            guid ?: String(),
            position ?: String(),
            size ?: String(),
            type ?: String(),
            campaignGuid ?: String(),
            frontDTO?.asDomainModel()?.toMutableList()
                ?: mutableListOf<PulsateInAppFront>()
        )
    }

    /**
     * Maps fronts one to one and keeps their order.
     */
    private fun List<PulsateInAppFrontDTO>.asDomainModel(): List<PulsateInAppFront> {
        return map { it.asDomainModel() }
    }
}
