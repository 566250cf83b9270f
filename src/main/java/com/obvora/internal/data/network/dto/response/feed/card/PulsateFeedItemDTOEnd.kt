/*
 * Models a sentinel feed item that marks the end of the list and converts it to its domain
 * counterpart.
 */
package com.obvora.internal.data.network.dto.response.feed.card

import com.obvora.internal.data.model.feed.cards.PulsateFeedItemEnd

data class PulsateFeedItemDTOEnd(
    val itemType: String = "PulsateInboxItemEnd"
): PulsateFeedItemDTO() {

    init {
        guid = "PulsateInboxItemEnd"
    }

    /**
     * Null inherited fields fall back to an empty string or zero.
     */
    override fun asDomainModel(): PulsateFeedItemEnd {
        return PulsateFeedItemEnd(
            guid = guid ?: "",
            inboxItemGuid = inboxItemGuid ?: "",
            type = type ?: "",
            lastInteractionAt = lastInteractionAt ?: 0,
            expiryAt = expiryAt ?: 0
        )
    }

}
