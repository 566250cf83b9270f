/*
 * Holds a card admin's job title, name and avatar, and copies all three unchanged into a
 * PulsateCardAdminDTO.
 */
package com.obvora.internal.data.model.feed.cards.parts

import com.obvora.internal.data.network.dto.response.feed.card.part.PulsateCardAdminDTO

data class PulsateCardAdmin(
    val jobTitle: String,
    val name: String,
    val avatar: String
) {
    fun asDTOModel(): PulsateCardAdminDTO {
        return PulsateCardAdminDTO(
            jobTitle = jobTitle,
            name = name,
            avatar = avatar
        )
    }
}
