/*
 * Holds one thread record read from JSON by Gson and turns it into a PulsateCreateThread domain
 * object. Gson fills the nullable properties from the keys named in @SerializedName, and @Expose
 * keeps each one in play when the Gson instance filters on that annotation. asDomainModel then
 * swaps each null for a fixed default and maps the nested admin and user objects through their own
 * asDomainModel, so no null reaches the domain constructor.
 */
package com.obvora.internal.data.network.dto.response.feed.thread

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.feed.thread.PulsateCreateThread
import com.obvora.internal.data.model.feed.thread.PulsateCreateThreadAdmin
import com.obvora.internal.data.model.feed.thread.PulsateCreateThreadUser

/**
 * Every property defaults to null so any JSON key may be absent; subscriptionId is typed Any?, so
 * Gson picks its runtime type, such as String or Double, from the JSON token.
 */
data class PulsateCreateThreadDTO(
    @Expose
    @SerializedName("category")
    var category: String? = null,
    @Expose
    @SerializedName("created_at")
    var createdAt: Long? = null,
    @Expose
    @SerializedName("guid")
    var guid: String? = null,
    @Expose
    @SerializedName("hidden")
    var hidden: Boolean? = null,
    @Expose
    @SerializedName("impressions_count")
    var impressionsCount: Int? = null,
    @Expose
    @SerializedName("last_message_id")
    var lastMessageId: String? = null,
    @Expose
    @SerializedName("last_message_sender")
    var lastMessageSender: String? = null,
    @Expose
    @SerializedName("subject")
    var subject: String? = null,
    @Expose
    @SerializedName("subscription_id")
    var subscriptionId: Any? = null,
    @Expose
    @SerializedName("uniq_impressions_count")
    var uniqImpressionsCount: Int? = null,
    @Expose
    @SerializedName("user_archived")
    var userArchived: Boolean? = null,
    @Expose
    @SerializedName("user_messages_unread")
    var userMessagesUnread: Int? = null,
    @Expose
    @SerializedName("last_message")
    var lastMessage: String? = null,
    @Expose
    @SerializedName("last_message_at")
    var lastMessageAt: Long? = null,
    @Expose
    @SerializedName("company_name")
    var companyName: String? = null,
    @Expose
    @SerializedName("app_name")
    var appName: String? = null,
    @Expose
    @SerializedName("both_replied")
    var bothReplied: Boolean? = null,
    @Expose
    @SerializedName("admin")
    var adminDTO: PulsateCreateThreadAdminDTO? = null,
    @Expose
    @SerializedName("user")
    var userDTO: PulsateCreateThreadUserDTO? = null
) {
    // Defaults are an empty string for text, 0 for counts and timestamps, and true for
    // bothReplied; for example, JSON without both_replied yields bothReplied = true, and a missing
    // admin object yields an admin built from four empty strings.
    fun asDomainModel(): PulsateCreateThread {
        return PulsateCreateThread(
            guid = guid ?: "",
            lastMessageSender = lastMessageSender ?: "",
            subject = subject ?: "",
            userMessagesUnread = userMessagesUnread ?: 0,
            lastMessage = lastMessage ?: "",
            lastMessageAt = lastMessageAt ?: 0L,
            bothReplied = bothReplied ?: true,
            admin = adminDTO?.asDomainModel()
                ?: PulsateCreateThreadAdmin("", "", "", ""),
            user = userDTO?.asDomainModel()
                ?: PulsateCreateThreadUser("", ""),
        )
    }

}
