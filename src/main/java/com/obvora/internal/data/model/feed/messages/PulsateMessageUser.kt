/*
 * Holds the avatar and full name of the user attached to a message, copied unchanged into a
 * PulsateMessageUserDTO when PulsateMessage converts itself.
 */
package com.obvora.internal.data.model.feed.messages

import com.obvora.internal.data.network.dto.response.feed.message.PulsateMessageUserDTO

data class PulsateMessageUser(
    val avatar: String,
    val fullname: String
) {
    fun asDTOModel(): PulsateMessageUserDTO {
        return PulsateMessageUserDTO(
            avatar = avatar,
            fullname = fullname
        )
    }
}
