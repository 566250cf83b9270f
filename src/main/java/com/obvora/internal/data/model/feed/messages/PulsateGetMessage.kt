/*
 * Holds one message thread (its messages, subject, talk GUID and unread count) and turns it into a
 * PulsateGetMessageDTO, copying the scalar fields as they are and converting each message through
 * its own asDTOModel.
 */
package com.obvora.internal.data.model.feed.messages

import com.obvora.internal.data.network.dto.response.feed.message.PulsateGetMessageDTO
import com.obvora.internal.data.network.dto.response.feed.message.PulsateMessageDTO

data class PulsateGetMessage(
    val messages: MutableList<PulsateMessage>,
    val subject: String,
    val talkGuid: String,
    val userMessagesUnread: Int
) {
    fun asDTOModel(): PulsateGetMessageDTO {
        return PulsateGetMessageDTO(
            messages = messages.asDTOModel(),
            subject = subject,
            talkGuid = talkGuid,
            userMessagesUnread = userMessagesUnread
        )
    }

    /**
     * This private extension is what messages.asDTOModel() above resolves to; map keeps message
     * order, and an empty list gives an empty DTO list.
     */
    private fun List<PulsateMessage>.asDTOModel(): List<PulsateMessageDTO> {
        return map { it.asDTOModel() }
    }
}
