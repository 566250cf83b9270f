/*
 * Reads one message of a feed response from Gson JSON and converts it into a PulsateMessage domain
 * object. asDomainModel replaces every missing value with an empty string, zero or an empty admin
 * or user, so the domain object carries no nulls. The nested admin and user DTOs convert
 * themselves within that same call.
 */
package com.obvora.internal.data.network.dto.response.feed.message

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.feed.messages.PulsateMessage
import com.obvora.internal.data.model.feed.messages.PulsateMessageAdmin
import com.obvora.internal.data.model.feed.messages.PulsateMessageUser
import com.obvora.internal.data.network.dto.response.feed.card.PulsateFeedItemDTO

data class PulsateMessageDTO(
    @SerializedName("content")
    @Expose
    var content: String? = null,
    @SerializedName("created_at")
    @Expose
    var createdAt: Long? = null,
    @SerializedName("sender")
    @Expose
    var sender: String? = null,
    @SerializedName("id")
    @Expose
    var id: String? = null,
    @SerializedName("company_name")
    @Expose
    var companyName: String? = null,
    @SerializedName("app_name")
    @Expose
    var appName: String? = null,
    @SerializedName("admin")
    @Expose
    var admin: PulsateMessageAdminDTO? = null,
    @SerializedName("user")
    @Expose
    var user: PulsateMessageUserDTO? = null
) : PulsateFeedItemDTO() {

    /**
     * Passes the feed-item fields inherited from PulsateFeedItemDTO first, then this message's own
     * fields, in the positional order of the PulsateMessage constructor. Swapping two arguments of
     * the same type would still compile and would silently mix up values. A missing admin becomes
     * four empty strings, and a missing user becomes two.
     */
    override fun asDomainModel(): PulsateMessage {
        return PulsateMessage(
            this.guid.orEmpty(),
            this.inboxItemGuid.orEmpty(),
            this.type.orEmpty(),
            this.lastInteractionAt ?: 0L,
            this.expiryAt ?: 0L,
            this.userMessagesUnread ?: 0,
            this.content.orEmpty(),
            this.createdAt ?: 0L,
            this.sender.orEmpty(),
            this.id.orEmpty(),
            this.companyName.orEmpty(),
            this.appName.orEmpty(),
            this.admin?.asDomainModel() ?: PulsateMessageAdmin("", "", "", ""),
            this.user?.asDomainModel() ?: PulsateMessageUser("", "")
        )
    }

}
