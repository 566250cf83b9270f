package com.obvora.internal.data.network.dto.response.feed.card

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.feed.cards.PulsateFeedItem

/**
 * Gson cannot instantiate an abstract class by reflection, so a concrete subtype such as
 * PulsateFeedItemDTOCard must be the deserialization target.
 */
abstract class PulsateFeedItemDTO {

    /**
     * Every field stays null when its key is absent from the response.
     */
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
     * Last interaction timestamp.
     */
    @Expose
    @SerializedName("last_interaction_at")
    var lastInteractionAt: Long? = null

    /**
     * Expire timestamp.
     */
    @Expose
    @SerializedName("expiry_at")
    var expiryAt: Long? = null


    /**
     * Number of user unread messages.
     */
    @Expose
    @SerializedName("user_messages_unread")
    var userMessagesUnread: Int? = null

    /**
     * Each subtype supplies its own defaults for the null fields.
     */
    abstract fun asDomainModel(): PulsateFeedItem

}
