/*
 * Converts a message-thread response into the domain PulsateGetMessage. Each nested message DTO is
 * converted by its own asDomainModel. Every absent field is replaced with an empty list, an empty
 * string or zero.
 */
package com.obvora.internal.data.network.dto.response.feed.message

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.feed.messages.PulsateGetMessage
import com.obvora.internal.data.model.feed.messages.PulsateMessage

data class PulsateGetMessageDTO(
    @Expose @SerializedName("messages") var messages: List<PulsateMessageDTO>? = null,
    @Expose @SerializedName("subject") var subject: String? = null,
    @Expose @SerializedName("talk_guid") var talkGuid: String? = null,
    @Expose @SerializedName("user_messages_unread") var userMessagesUnread: Int? = null
) {

    /**
     * toMutableList copies the mapped list, so the domain object gets a mutable list. An absent
     * user_messages_unread becomes 0.
     */
    fun asDomainModel(): PulsateGetMessage {
        return PulsateGetMessage(
            messages = messages?.asDomainModel()?.toMutableList() ?: mutableListOf(),
            subject = subject ?: "",
            talkGuid = talkGuid ?: "",
            userMessagesUnread = userMessagesUnread ?: 0
        )
    }

    /**
     * Messages keep their JSON order.
     */
    private fun List<PulsateMessageDTO>.asDomainModel(): List<PulsateMessage> {
        return this.map {
            it.asDomainModel()
        }
    }
}
