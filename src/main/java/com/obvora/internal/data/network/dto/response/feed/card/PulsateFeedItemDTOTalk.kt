/*
 * Describes a conversation card in the feed as parsed from JSON, then turns it into a domain
 * model. Gson fills the annotated fields by their snake_case names. asDomainModel combines these
 * fields with the common ones inherited from PulsateFeedItemDTO, replaces each missing value with
 * a default, and converts the nested message, admin and user DTOs through their own asDomainModel
 * calls.
 */
package com.obvora.internal.data.network.dto.response.feed.card

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.feed.cards.PulsateFeedItemTalk
import com.obvora.internal.data.model.feed.cards.parts.PulsateCardAdmin
import com.obvora.internal.data.model.feed.cards.parts.PulsateCardLastMessage
import com.obvora.internal.data.model.feed.cards.parts.PulsateCardUser
import com.obvora.internal.data.network.dto.response.feed.card.part.PulsateCardAdminDTO
import com.obvora.internal.data.network.dto.response.feed.card.part.PulsateCardLastMessageDTO
import com.obvora.internal.data.network.dto.response.feed.card.part.PulsateCardUserDTO

data class PulsateFeedItemDTOTalk(

    // General
    @Expose
    @SerializedName("both_replied")
    var bothReplied: Boolean? = null,

    @Expose
    @SerializedName("last_messages")
    var lastMessages: List<PulsateCardLastMessageDTO>? = null,

    @Expose
    @SerializedName("admin")
    var admin: PulsateCardAdminDTO? = null,

    @Expose
    @SerializedName("user")
    var user: PulsateCardUserDTO? = null

): PulsateFeedItemDTO() {

    override fun asDomainModel(): PulsateFeedItemTalk {

        return PulsateFeedItemTalk(
            // Common Item
            guid = guid ?: "",
            inboxItemGuid = inboxItemGuid ?: "",
            type = type ?: "",
            lastInteractionAt = lastInteractionAt ?: 0,
            expiryAt = expiryAt ?: 0,
            userMessagesUnread = userMessagesUnread ?: 0,

            // General
            bothReplied = bothReplied ?: true,
            lastMessages = lastMessages?.asDomainModel() ?: ArrayList(),
            admin = admin?.asDomainModel() ?: PulsateCardAdmin("","",""),
            user = user?.asDomainModel() ?: PulsateCardUser("",""),
        )
    }

    private fun List<PulsateCardLastMessageDTO>.asDomainModel(): List<PulsateCardLastMessage> {
        return map { it.asDomainModel() }
    }

}
