/*
 * Card-type feed item with front and back part lists, which converts to a DTO and picks out
 * call-to-action attributes. asDTOModel builds the DTO from the card-specific fields, converting
 * each part through its own asDTOModel, then copies the inherited base fields onto it. The two
 * lookups scan differently: the front by position inside each part, the back by part type.
 */
package com.obvora.internal.data.model.feed.cards

import com.obvora.internal.data.model.feed.cards.parts.PulsateCardFrontBack
import com.obvora.internal.data.model.feed.cards.parts.attrs.PulsateCardCallToActionAttrs
import com.obvora.internal.data.network.dto.response.feed.card.PulsateFeedItemDTOCard
import com.obvora.internal.data.network.dto.response.feed.card.part.PulsateCardFrontBackDTO

data class PulsateFeedItemCard(
    override var guid: String,
    override val inboxItemGuid: String,
    override val type: String,
    override var lastInteractionAt: Long,
    override val expiryAt: Long,
    var isCampaignUnread: Boolean,
    val campaignGuid: String,
    val front: List<PulsateCardFrontBack>,
    val back: List<PulsateCardFrontBack>
) : PulsateFeedItem(guid, inboxItemGuid, type, lastInteractionAt, expiryAt) {

    override fun asDTOModel(): PulsateFeedItemDTOCard {
        return PulsateFeedItemDTOCard(
                isCampaignUnread = isCampaignUnread,
                campaignGuid = campaignGuid,
                front = front.asDTOModel(),
                back = back.asDTOModel()
        ).apply {
            // Inside apply, an unqualified name would mean the DTO's own property, so the card's
            // values must be read through the qualified this.
            guid = this@PulsateFeedItemCard.guid
            inboxItemGuid = this@PulsateFeedItemCard.inboxItemGuid
            type = this@PulsateFeedItemCard.type
            lastInteractionAt = this@PulsateFeedItemCard.lastInteractionAt
            expiryAt = this@PulsateFeedItemCard.expiryAt
        }
    }

    private fun List<PulsateCardFrontBack>.asDTOModel(): List<PulsateCardFrontBackDTO> {
        return map { it.asDTOModel() }
    }

    /**
     * Returns the attribute at index orderNumber in the first front part whose list is long enough
     * and holds a call-to-action there. For example, orderNumber 1 skips parts with one attribute.
     * Returns null otherwise, and orderNumber must be non-negative.
     */
    fun getFrontCallToActionAttrs(orderNumber: Int): PulsateCardCallToActionAttrs? {
        for (part in front) {
            // Takes the part's third component as its attribute list.
            val (_, _, attrs) = part

            if (attrs.size > orderNumber) {
                val attribute = attrs[orderNumber]

                if (attribute is PulsateCardCallToActionAttrs)
                    return attribute
            }
        }
        return null
    }

    /**
     * Gathers, in part order and then attribute order, the call-to-action attributes of back parts
     * typed exactly "call_to_action". The result is a new list, possibly empty.
     */
    fun getBackCallToActionAttrs(): MutableList<PulsateCardCallToActionAttrs> {
        val result = mutableListOf<PulsateCardCallToActionAttrs>()

        val cards = back
        for (card in cards) {
            if (card.type == "call_to_action") {
                val attrs = card.attrs
                for (attribute in attrs) {
                    // Other attribute kinds inside such a part are skipped.
                    if (attribute is PulsateCardCallToActionAttrs)
                        result.add(attribute)
                }
            }
        }
        return result
    }
}
