/*
 * Holds the admin profile attached to a message and copies all four fields unchanged into a
 * PulsateMessageAdminDTO when PulsateMessage converts itself.
 */
package com.obvora.internal.data.model.feed.messages

import com.obvora.internal.data.network.dto.response.feed.message.PulsateMessageAdminDTO

data class PulsateMessageAdmin(
    val jobTitle: String,
    val name: String,
    val username: String,
    val avatar: String
) {
    fun asDTOModel(): PulsateMessageAdminDTO {
        return PulsateMessageAdminDTO(
            jobTitle = jobTitle,
            name = name,
            username = username,
            avatar = avatar
        )
    }
}
