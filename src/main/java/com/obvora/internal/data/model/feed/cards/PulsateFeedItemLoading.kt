/*
 * Feed item variant that holds the shared feed fields plus an itemType tag, which defaults to
 * PulsateInboxItemLoading.
 */
package com.obvora.internal.data.model.feed.cards

import com.obvora.internal.data.network.dto.response.feed.card.PulsateFeedItemDTO
import com.obvora.internal.data.network.dto.response.feed.card.PulsateFeedItemDTOLoading

data class PulsateFeedItemLoading constructor(
    override var guid: String,
    override val inboxItemGuid: String,
    override val type: String,
    override var lastInteractionAt: Long,
    override val expiryAt: Long,
    val itemType: String = "PulsateInboxItemLoading"
) : PulsateFeedItem(guid, inboxItemGuid, type, lastInteractionAt, expiryAt) {

    override fun asDTOModel(): PulsateFeedItemDTO {
        // The DTO is created empty, so guid, inboxItemGuid, timestamps and itemType do not survive
        // the conversion.
        return PulsateFeedItemDTOLoading()
    }
}
