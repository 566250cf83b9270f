/*
 * Declares the fields shared by every inbox item DTO and a list conversion that turns a mixed item
 * list into domain items. Each concrete subclass implements asDomainModel. The list function keeps
 * only the four known subclasses and calls the conversion of whichever one each item is.
 */
package com.obvora.internal.data.network.dto.response.feed.card

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.feed.cards.PulsateFeedItem
import com.obvora.internal.data.model.feed.cards.PulsateFeedItemEnd

abstract class PulsateFeedItemDTO {

    @Expose
    @SerializedName("guid")
    var guid: String? = null

    /**
     * The guid of the inbox item.
     */
    @Expose
    @SerializedName("inbox_item_guid")
    var inboxItemGuid: String? = null

    /**
     * The feed item type.
     */
    @Expose
    @SerializedName("type")
    var type: String? = null

    /**
     * Last interaction timestamp. Starts at 0 rather than null but stays nullable, so an explicit
     * JSON null still reaches the ?: 0 fallbacks.
     */
    @Expose
    @SerializedName("last_interaction_at")
    var lastInteractionAt: Long? = 0

    /**
     * Expire timestamp.
     */
    @Expose
    @SerializedName("expiry_at")
    var expiryAt: Long? = 0


    /**
     * Number of user unread messages.
     */
    @Expose
    @SerializedName("user_messages_unread")
    var userMessagesUnread: Int? = null

    /**
     * Each subclass maps these shared fields plus its own into its domain type.
     */
    abstract fun asDomainModel(): PulsateFeedItem

}


fun List<PulsateFeedItemDTO>.asDomainModel(): List<PulsateFeedItem> {
    return this
        .filter {
            // Items of any other subclass are dropped here rather than mapped, so the result can
            // be shorter than the input.
            it is PulsateFeedItemDTOCard
                    || it is PulsateFeedItemDTOTalk
                    || it is PulsateFeedItemDTOLoading
                    || it is PulsateFeedItemDTOEnd
        }
        .map {
            // At most one of these four type checks matches a given item; the other three values
            // stay null.
            val cardItem = if (it is PulsateFeedItemDTOCard) {
                it.asDomainModel()
            } else null

            val talkItem = if (it is PulsateFeedItemDTOTalk) {
                it.asDomainModel()
            } else null

            val loadingItem = if (it is PulsateFeedItemDTOLoading) {
                it.asDomainModel()
            } else null

            val endItem = if (it is PulsateFeedItemDTOEnd) {
                it.asDomainModel()
            } else null

            // The elvis chain takes the single non-null result, trying the card first, then talk,
            // loading and end.
            val feedItem: PulsateFeedItem? = cardItem ?: talkItem ?: loadingItem ?: endItem

            // As a fallback, this End item with empty strings and zero timestamps keeps every
            // mapped element non-null.
            feedItem ?: PulsateFeedItemEnd(
                guid = "",
                inboxItemGuid = "",
                type = "",
                lastInteractionAt = 0,
                expiryAt = 0
            )

        }
}
