/*
 * Converts an empty card part, which carries only a type string, into its network DTO by copying
 * that type.
 */
package com.obvora.internal.data.model.feed.cards.parts.attrs

import com.obvora.internal.data.network.dto.response.feed.card.part.attrs.PulsateEmptyAttrsDTO

data class PulsateEmptyAttrs(
    val type: String
) : PulsateCardAttrs() {

    override fun asDTOModel(): PulsateEmptyAttrsDTO {
        return PulsateEmptyAttrsDTO(
            type = type
        )
    }
}
