/*
 * Holds a card's latest message (content, creation time and sender), read by Gson, and converts it
 * to the domain PulsateCardLastMessage.
 */
package com.obvora.internal.data.network.dto.response.feed.card.part

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.feed.cards.parts.PulsateCardLastMessage

data class PulsateCardLastMessageDTO(
    @Expose @SerializedName("content") var content: String? = null,
    @Expose @SerializedName("created_at") var createdAt: Long? = null,
    @Expose @SerializedName("sender") var sender: String? = null
) {
    /**
     * A missing created_at becomes 0 and missing text fields become empty strings, so an absent
     * time reads the same as a real zero.
     */
    fun asDomainModel(): PulsateCardLastMessage {
        return PulsateCardLastMessage(
            content = content.orEmpty(),
            createdAt = createdAt ?: 0,
            sender = sender.orEmpty()
        )
    }
}
