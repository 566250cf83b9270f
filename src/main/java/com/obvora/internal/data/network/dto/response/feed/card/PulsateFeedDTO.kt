/*
 * Holds a parsed feed response with an unread count, categories and inbox items, and converts it
 * to the domain PulsateFeed.
 */
package com.obvora.internal.data.network.dto.response.feed.card

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.feed.cards.PulsateFeed

data class PulsateFeedDTO(

    @Expose
    @SerializedName("total_unread")
    var totalUnread: Int? = null,

    @Expose
    @SerializedName("categories")
    var categories: List<Any>? = null,

    @Expose
    @SerializedName("inbox_items")
    var feedItemDTOS: List<PulsateFeedItemDTO>? = null

) {

    /**
     * Missing fields become 0 or empty lists. Items go through the list extension in
     * PulsateFeedItemDTO, which drops items of unknown subclasses.
     */
    fun asDomainModel() : PulsateFeed = PulsateFeed(
        totalUnread = totalUnread ?: 0,
        categories = categories ?: ArrayList(),
        feedItems = feedItemDTOS?.asDomainModel() ?: ArrayList()
    )

}
