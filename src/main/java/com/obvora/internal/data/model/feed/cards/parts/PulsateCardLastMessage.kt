/*
 * Carries a card's last message content, creation time as a Long and sender, copying them one to
 * one into PulsateCardLastMessageDTO.
 */
package com.obvora.internal.data.model.feed.cards.parts

import com.obvora.internal.data.network.dto.response.feed.card.part.PulsateCardLastMessageDTO

data class PulsateCardLastMessage(
    val content: String,
    val createdAt: Long,
    val sender: String
) {
    fun asDTOModel() = PulsateCardLastMessageDTO(
        content = content,
        createdAt = createdAt,
        sender = sender
    )
}
