/*
 * Defines the attribute variant for an admin header shown with a message and a placeholder,
 * nesting its own admin type and converting both levels into their matching DTO classes.
 */
package com.obvora.internal.data.model.feed.cards.parts.attrs

import com.obvora.internal.data.network.dto.response.feed.card.part.attrs.PulsateCardAdminHeaderWithMessageAttrsDTO

data class PulsateCardAdminHeaderWithMessageAttrs(
    val admin: PulsateCardAdminHeaderWithMessageAdmin,
    val message: String,
    val placeholder: String
) : PulsateCardAttrs() {

    /**
     * Unlike PulsateCardAdmin, this admin names its image field avatarUrl and maps to a nested DTO
     * class.
     */
    data class PulsateCardAdminHeaderWithMessageAdmin(
        val jobTitle: String,
        val name: String,
        val avatarUrl: String
    ) {
        fun asDTOModel() = PulsateCardAdminHeaderWithMessageAttrsDTO.PulsateCardAdminHeaderWithMessageAdminAttrsDTO(
            jobTitle = jobTitle,
            name = name,
            avatarUrl = avatarUrl
        )
    }

    /**
     * Overrides the base conversion, so a PulsateCardFrontBack attribute list converts this entry
     * to this DTO type; the nested admin converts through its own method.
     */
    override fun asDTOModel() = PulsateCardAdminHeaderWithMessageAttrsDTO(
        admin = admin.asDTOModel(),
        message = message,
        placeholder = placeholder
    )
}
