/*
 * Feed item variant that adds an unread count, a bothReplied flag, a list of last messages, and
 * admin and user parts to the shared feed fields. asDTOModel converts each part through its own
 * asDTOModel, builds the DTO from them and then copies the shared fields onto it.
 */
package com.obvora.internal.data.model.feed.cards

import com.obvora.internal.data.model.feed.cards.parts.PulsateCardAdmin
import com.obvora.internal.data.model.feed.cards.parts.PulsateCardLastMessage
import com.obvora.internal.data.model.feed.cards.parts.PulsateCardUser
import com.obvora.internal.data.network.dto.response.feed.card.PulsateFeedItemDTOTalk
import com.obvora.internal.data.network.dto.response.feed.card.part.PulsateCardLastMessageDTO

data class PulsateFeedItemTalk constructor(
    override var guid: String,
    override val inboxItemGuid: String,
    override val type: String,
    override var lastInteractionAt: Long,
    override val expiryAt: Long,
    var userMessagesUnread: Int,
    val bothReplied: Boolean,
    val lastMessages: List<PulsateCardLastMessage>,
    val admin: PulsateCardAdmin,
    val user: PulsateCardUser
) : PulsateFeedItem(guid, inboxItemGuid, type, lastInteractionAt, expiryAt) {

    companion object {
        /**
         * Gives a placeholder with blank strings, zero timestamps, no unread messages and an empty
         * message list; bothReplied is true, not false.
         */
        fun createEmptySelf(): PulsateFeedItemTalk {
            return PulsateFeedItemTalk(
                guid = "",
                inboxItemGuid = "",
                type = "",
                lastInteractionAt = 0L,
                expiryAt = 0L,
                userMessagesUnread = 0,
                bothReplied = true,
                lastMessages = ArrayList(),
                admin = PulsateCardAdmin("", "", ""),
                user = PulsateCardUser("", "")
            )
        }
    }

    override fun asDTOModel(): PulsateFeedItemDTOTalk {
        val model = PulsateFeedItemDTOTalk(
            bothReplied,
            lastMessages.asDTOModel(),
            admin.asDTOModel(),
            user.asDTOModel()
        )
        // The DTO constructor takes only the card parts, so the shared fields and the unread count
        // are set after it is built.
        model.guid = guid
        model.inboxItemGuid = inboxItemGuid
        model.type = type
        model.lastInteractionAt = lastInteractionAt
        model.expiryAt = expiryAt
        model.userMessagesUnread = userMessagesUnread
        return model
    }

    /**
     * Maps each message through its own asDTOModel and keeps the list order, so an empty list
     * gives an empty list.
     */
    private fun List<PulsateCardLastMessage>.asDTOModel(): List<PulsateCardLastMessageDTO> =
        map { it.asDTOModel() }
}
