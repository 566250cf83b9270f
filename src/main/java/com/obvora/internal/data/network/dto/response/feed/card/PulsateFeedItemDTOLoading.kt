/*
 * Models a placeholder feed item shown while content loads and converts it to its domain
 * counterpart.
 */
package com.obvora.internal.data.network.dto.response.feed.card

import com.obvora.internal.data.model.feed.cards.PulsateFeedItemLoading

data class PulsateFeedItemDTOLoading(
    val itemType: String = "PulsateInboxItemLoading"
): PulsateFeedItemDTO() {

    init {
        // Constructing an instance fixes guid to this marker string, which is the same text as the
        // default itemType.
        guid = "PulsateInboxItemLoading"
    }

    override fun asDomainModel(): PulsateFeedItemLoading {
        return PulsateFeedItemLoading(
            guid = guid ?: "",
            inboxItemGuid = inboxItemGuid ?: "",
            type = type ?: "",
            lastInteractionAt = lastInteractionAt ?: 0,
            expiryAt = expiryAt ?: 0
        )
    }

}
