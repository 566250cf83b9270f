/*
 * Converts a headline card part, which holds only its text, into the matching network DTO by
 * copying that text as it is.
 */
package com.obvora.internal.data.model.feed.cards.parts.attrs

import com.obvora.internal.data.network.dto.response.feed.card.part.attrs.PulsateCardHeadlineAttrsDTO

data class PulsateCardHeadlineAttrs(
    val text: String
) : PulsateCardAttrs() {

    override fun asDTOModel(): PulsateCardHeadlineAttrsDTO {
        return PulsateCardHeadlineAttrsDTO(
            text = text
        )
    }
}
