/*
 * Subclasses supply asDTOModel, so code holding only this base type can rebuild the DTO of any
 * card part.
 */
package com.obvora.internal.data.model.feed.cards.parts.attrs

import com.obvora.internal.data.network.dto.response.feed.card.part.attrs.PulsateCardAttrsDTO

/**
 * Base of the card parts' attributes: each maps itself back to its DTO.
 */
abstract class PulsateCardAttrs {
    abstract fun asDTOModel(): PulsateCardAttrsDTO
}
