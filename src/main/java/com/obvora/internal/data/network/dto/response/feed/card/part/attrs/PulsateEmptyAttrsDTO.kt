/*
 * Card attributes with no content, carrying a type string given at construction.
 */
package com.obvora.internal.data.network.dto.response.feed.card.part.attrs

data class PulsateEmptyAttrsDTO(
    override val type: String
) : PulsateCardAttrsDTO(type = "attrs_empty")
