/*
 * Holds an admin's job title, name, username and avatar from a message response and converts them
 * to the domain PulsateMessageAdmin.
 */
package com.obvora.internal.data.network.dto.response.feed.message

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.feed.messages.PulsateMessageAdmin

/**
 * The fields are private, so other code reads them only through asDomainModel.
 */
data class PulsateMessageAdminDTO(
    @Expose @SerializedName("job_title") private var jobTitle: String? = null,
    @Expose @SerializedName("name") private var name: String? = null,
    @Expose @SerializedName("username") private var username: String? = null,
    @Expose @SerializedName("avatar") private var avatar: String? = null
) {

    /**
     * Each absent field becomes an empty string. For example, an admin sent with only a name
     * yields a blank job title, username and avatar.
     */
    fun asDomainModel(): PulsateMessageAdmin {
        return PulsateMessageAdmin(
            jobTitle = jobTitle ?: "",
            name = name ?: "",
            username = username ?: "",
            avatar = avatar ?: ""
        )
    }
}
