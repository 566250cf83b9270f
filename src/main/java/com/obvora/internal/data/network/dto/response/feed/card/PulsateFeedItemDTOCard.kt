/*
 * Describes a card inbox item: its campaign, reply flags and front and back face lists, on top of
 * the shared fields from PulsateFeedItemDTO.
 */
package com.obvora.internal.data.network.dto.response.feed.card

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.feed.cards.PulsateFeedItemCard
import com.obvora.internal.data.model.feed.cards.parts.PulsateCardFrontBack
import com.obvora.internal.data.network.dto.response.feed.card.part.PulsateCardFrontBackDTO

data class PulsateFeedItemDTOCard(

    @Expose
    @SerializedName("is_both_replied")
    var isBothReplied: Boolean? = null,

    @Expose
    @SerializedName("is_campaign_unread")
    var isCampaignUnread: Boolean? = null,

    @Expose
    @SerializedName("last_sender")
    var lastSender: String? = null,

    /**
     * The card campaign guid.
     */
    @Expose
    @SerializedName("campaign_guid")
    var campaignGuid: String? = null,

    /**
     * The front card data
     */
    @Expose
    @SerializedName("front")
    var front: List<PulsateCardFrontBackDTO>? = null,

    /**
     * The back card data
     */
    @Expose
    @SerializedName("back")
    var back: List<PulsateCardFrontBackDTO>? = null
) : PulsateFeedItemDTO() {

    /**
     * Null strings become empty, null timestamps become 0 and null face lists become empty lists.
     * isCampaignUnread defaults to true, so a card without that flag counts as unread.
     * isBothReplied and lastSender are not passed to the domain model.
     */
    override fun asDomainModel() : PulsateFeedItemCard = PulsateFeedItemCard(
        guid = guid ?: "",
        inboxItemGuid = inboxItemGuid ?: "",
        type = type ?: "",
        lastInteractionAt = lastInteractionAt ?: 0,
        expiryAt = expiryAt ?: 0,
        isCampaignUnread = isCampaignUnread ?: true,
        campaignGuid = campaignGuid ?: "",
        front = front?.asDomainModel() ?: ArrayList(),
        back = back?.asDomainModel() ?: ArrayList()
    )

    /**
     * Maps each face entry through its own asDomainModel, keeping the order and count of the list.
     */
    private fun List<PulsateCardFrontBackDTO>.asDomainModel(): List<PulsateCardFrontBack> =
        map { it.asDomainModel() }

}
