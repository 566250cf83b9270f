/*
 * Holds a card user's avatar and full name, read by Gson from the keys avatar and fullname, and
 * maps them to the domain PulsateCardUser.
 */
package com.obvora.internal.data.network.dto.response.feed.card.part

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.feed.cards.parts.PulsateCardUser

data class PulsateCardUserDTO(
    @Expose @SerializedName("avatar") var avatar: String? = null,
    @Expose @SerializedName("fullname") var fullname: String? = null
) {
    /**
     * A null or absent field maps to an empty string.
     */
    fun asDomainModel(): PulsateCardUser {
        return PulsateCardUser(
            avatar = avatar.orEmpty(),
            fullname = fullname.orEmpty()
        )
    }
}
