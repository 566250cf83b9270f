/*
 * Carries the thread user's avatar and full name as read by Gson and maps them to
 * PulsateCreateThreadUser, turning each missing value into an empty string.
 */
package com.obvora.internal.data.network.dto.response.feed.thread

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.feed.thread.PulsateCreateThreadUser

data class PulsateCreateThreadUserDTO(
    @Expose
    @SerializedName("avatar")
    var avatar: String? = null,
    @Expose
    @SerializedName("fullname")
    var fullname: String? = null
) {
    fun asDomainModel() = PulsateCreateThreadUser(
        avatar = avatar ?: "",
        fullname = fullname ?: ""
    )
}
