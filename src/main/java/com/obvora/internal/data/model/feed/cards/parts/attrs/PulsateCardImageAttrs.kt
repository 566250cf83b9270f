/*
 * Converts an image card part's attributes into the network DTO. The name, layout, URL, width and
 * height are copied one to one, with no checks or scaling.
 */
package com.obvora.internal.data.model.feed.cards.parts.attrs

import com.obvora.internal.data.network.dto.response.feed.card.part.attrs.PulsateCardImageAttrsDTO

data class PulsateCardImageAttrs(
    val name: String,
    val layout: String,
    val imageUrl: String,
    val width: Int,
    val height: Int
) : PulsateCardAttrs() {

    override fun asDTOModel(): PulsateCardImageAttrsDTO {
        return PulsateCardImageAttrsDTO(
            name = name,
            layout = layout,
            imageUrl = imageUrl,
            width = width,
            height = height
        )
    }
}
