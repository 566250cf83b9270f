/*
 * Domain-side feed with an unread count, untyped categories and items; asDTOModel maps it to the
 * network DTO.
 */
package com.obvora.internal.data.model.feed.cards

import com.obvora.internal.data.network.dto.response.feed.card.PulsateFeedDTO
import com.obvora.internal.data.network.dto.response.feed.card.PulsateFeedItemDTO

data class PulsateFeed(
    val totalUnread: Int,
    val categories: List<Any>,
    val feedItems: List<PulsateFeedItem>
) {

    fun asDTOModel(): PulsateFeedDTO {
        return PulsateFeedDTO(totalUnread, categories, feedItems.asDTOModel())
    }

    /**
     * Each item converts through its own overridden asDTOModel, so subclasses pick their DTO type.
     */
    private fun List<PulsateFeedItem>.asDTOModel(): List<PulsateFeedItemDTO> {
        return map { it.asDTOModel() }
    }
}
