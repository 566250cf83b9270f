/*
 * Holds an admin's job title, name and avatar, read by Gson from the JSON keys job_title, name and
 * avatar, and converts them to the domain PulsateCardAdmin.
 */
package com.obvora.internal.data.network.dto.response.feed.card.part

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.feed.cards.parts.PulsateCardAdmin

data class PulsateCardAdminDTO(
    @Expose @SerializedName("job_title") var jobTitle: String? = null,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("avatar") var avatar: String? = null
) {
    /**
     * A missing or null field becomes an empty string, so the domain admin never carries null
     * text.
     */
    fun asDomainModel(): PulsateCardAdmin {
        return PulsateCardAdmin(
            jobTitle = jobTitle.orEmpty(),
            name = name.orEmpty(),
            avatar = avatar.orEmpty()
        )
    }
}
