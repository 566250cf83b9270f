/*
 * Carries the avatar and full name of a message's user from JSON and turns them into a
 * PulsateMessageUser, with any absent value becoming an empty string.
 */
package com.obvora.internal.data.network.dto.response.feed.message

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.feed.messages.PulsateMessageUser

data class PulsateMessageUserDTO(
    @SerializedName("avatar")
    @Expose
    var avatar: String? = null,
    @SerializedName("fullname")
    @Expose
    var fullname: String? = null
) {
    fun asDomainModel(): PulsateMessageUser {
        return PulsateMessageUser(
            this.avatar.orEmpty(),
            this.fullname.orEmpty()
        )
    }
}
