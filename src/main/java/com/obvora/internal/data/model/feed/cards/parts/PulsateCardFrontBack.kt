/*
 * Describes one side of a card by type, position and an ordered list of attributes, and converts
 * all of it into the matching DTO.
 */
package com.obvora.internal.data.model.feed.cards.parts

import com.obvora.internal.data.model.feed.cards.parts.attrs.PulsateCardAttrs
import com.obvora.internal.data.network.dto.response.feed.card.part.PulsateCardFrontBackDTO
import com.obvora.internal.data.network.dto.response.feed.card.part.attrs.PulsateCardAttrsDTO

data class PulsateCardFrontBack(
    val type: String,
    val position: Int,
    val attrs: List<PulsateCardAttrs>
) {
    fun asDTOModel(): PulsateCardFrontBackDTO {
        return PulsateCardFrontBackDTO(
            type = type,
            position = position,
            attrs = attrs.asDTOModel()
        )
    }

    /**
     * Converts each attribute through its own asDTOModel override, keeping list order; an empty
     * list gives an empty list.
     */
    private fun List<PulsateCardAttrs>.asDTOModel(): List<PulsateCardAttrsDTO> {
        return this.map { it.asDTOModel() }
    }
}
