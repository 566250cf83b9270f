/*
 * Holds one side of a card (its type, position and attribute DTOs), read by Gson, and maps it to
 * the domain PulsateCardFrontBack. The attribute list is converted by a list-level asDomainModel
 * imported from the attrs package.
 */
package com.obvora.internal.data.network.dto.response.feed.card.part

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.feed.cards.parts.PulsateCardFrontBack
import com.obvora.internal.data.network.dto.response.feed.card.part.attrs.PulsateCardAttrsDTO
import com.obvora.internal.data.network.dto.response.feed.card.part.attrs.asDomainModel

data class PulsateCardFrontBackDTO(
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("position") var position: Int? = null,
    @Expose @SerializedName("attrs") var attrs: List<PulsateCardAttrsDTO>? = null
) {
    /**
     * Null values fall back to an empty type, position 0 and a new empty list. For example, a side
     * with no attrs key maps to attrs = [] rather than null.
     */
    fun asDomainModel(): PulsateCardFrontBack {
        return PulsateCardFrontBack(
            type = type.orEmpty(),
            position = position ?: 0,
            attrs = attrs?.asDomainModel() ?: arrayListOf()
        )
    }
}
