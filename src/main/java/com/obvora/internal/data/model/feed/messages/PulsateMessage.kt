/*
 * Represents one message as a feed item: the five inherited feed fields go to the PulsateFeedItem
 * constructor, and asDTOModel builds a PulsateMessageDTO, converting the nested admin and user
 * through their own converters.
 */
package com.obvora.internal.data.model.feed.messages

import com.obvora.internal.data.model.feed.cards.PulsateFeedItem
import com.obvora.internal.data.network.dto.response.feed.message.PulsateMessageDTO

data class PulsateMessage(
    override var guid: String,
    override val inboxItemGuid: String,
    override val type: String,
    override var lastInteractionAt: Long,
    override val expiryAt: Long,
    var userMessagesUnread: Int,
    val content: String,
    val createdAt: Long,
    val sender: String,
    val id: String,
    val companyName: String,
    val appName: String,
    val admin: PulsateMessageAdmin,
    val user: PulsateMessageUser
) : PulsateFeedItem(guid, inboxItemGuid, type, lastInteractionAt, expiryAt) {

    override fun asDTOModel(): PulsateMessageDTO {
        val dto = PulsateMessageDTO(
            content = content,
            createdAt = createdAt,
            sender = sender,
            id = id,
            companyName = companyName,
            appName = appName,
            admin = admin.asDTOModel(),
            user = user.asDTOModel()
        )
        // The DTO constructor takes only the message's own fields, so the feed-item fields and the
        // unread count are set on the DTO afterwards; removing any of these lines means that value
        // is not copied from this model.
        dto.guid = guid
        dto.inboxItemGuid = inboxItemGuid
        dto.type = type
        dto.lastInteractionAt = lastInteractionAt
        dto.expiryAt = expiryAt
        dto.userMessagesUnread = userMessagesUnread
        return dto
    }
}
