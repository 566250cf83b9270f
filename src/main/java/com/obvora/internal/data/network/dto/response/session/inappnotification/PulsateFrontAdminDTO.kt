/*
 * Holds the admin details Gson reads for an in-app notification front and converts them to the
 * domain model, replacing every missing value with an empty string.
 */
package com.obvora.internal.data.network.dto.response.session.inappnotification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.session.inappnotification.PulsateFrontAdmin

data class PulsateFrontAdminDTO(
    @Expose @SerializedName("job_title") var jobTitle: String? = null,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("s_id") var sId: String? = null,
    @Expose @SerializedName("avatar_url") var avatarUrl: String? = null
) {
    /**
     * Each null field becomes an empty string, so the domain object built here never receives
     * null.
     */
    fun asDomainModel(): PulsateFrontAdmin {
        return PulsateFrontAdmin(
            jobTitle ?: String(),
            name ?: String(),
            sId ?: String(),
            avatarUrl ?: String()
        )
    }
}
