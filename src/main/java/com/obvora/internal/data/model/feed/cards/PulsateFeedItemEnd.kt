/*
 * Feed item variant that holds the shared feed fields plus an itemType tag, which defaults to
 * PulsateInboxItemEnd.
 */
package com.obvora.internal.data.model.feed.cards

import com.obvora.internal.data.network.dto.response.feed.card.PulsateFeedItemDTO
import com.obvora.internal.data.network.dto.response.feed.card.PulsateFeedItemDTOEnd

data class PulsateFeedItemEnd constructor(
    override var guid: String,
    override val inboxItemGuid: String,
    override val type: String,
    override var lastInteractionAt: Long,
    override val expiryAt: Long,
    val itemType: String = "PulsateInboxItemEnd"
) : PulsateFeedItem(guid, inboxItemGuid, type, lastInteractionAt, expiryAt) {

    override fun asDTOModel(): PulsateFeedItemDTO {
        // The DTO is built with no arguments, so guid, timestamps and itemType are not carried
        // into it.
        return PulsateFeedItemDTOEnd()
    }
}
