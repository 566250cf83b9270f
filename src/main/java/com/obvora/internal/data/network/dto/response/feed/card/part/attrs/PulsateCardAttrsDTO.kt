/*
 * Holds the part type names, the abstract base of the attribute DTOs, and the conversion of a DTO
 * list into domain attributes. That conversion keeps only the five known subclasses and maps each
 * through its own asDomainModel, so any other subclass is dropped.
 */
package com.obvora.internal.data.network.dto.response.feed.card.part.attrs

import com.obvora.internal.data.model.feed.cards.parts.attrs.PulsateCardAttrs
import com.obvora.internal.data.model.feed.cards.parts.attrs.PulsateEmptyAttrs

const val ATTRS_EMPTY = "attrs_empty"
const val ATTRS_ADMIN_HEADER = "admin_header_with_message"
const val ATTRS_CALL_TO_ACTION =  "call_to_action"
const val ATTRS_IMAGE = "image"
const val ATTRS_TEXT = "text"
const val ATTRS_TABLE = "table"

/**
 * Base of the card parts' attribute DTOs; type names the part (not read from JSON).
 */
abstract class PulsateCardAttrsDTO(open val type: String)


/**
 * An empty list gives an empty list, and the kept items stay in their order.
 */
fun List<PulsateCardAttrsDTO>.asDomainModel(): List<PulsateCardAttrs> {
    return this.filter { it is PulsateCardAdminHeaderWithMessageAttrsDTO ||
            it is PulsateCardHeadlineAttrsDTO ||
            it is PulsateCardImageAttrsDTO ||
            it is PulsateCardTableAttrsDTO ||
            it is PulsateCardCallToActionAttrsDTO
        }
        .map {
            // Each branch must match a type in the filter above. A type listed there but not here
            // would map to PulsateEmptyAttrs.
            when (it) {
                is PulsateCardAdminHeaderWithMessageAttrsDTO -> it.asDomainModel()
                is PulsateCardHeadlineAttrsDTO -> it.asDomainModel()
                is PulsateCardImageAttrsDTO -> it.asDomainModel()
                is PulsateCardTableAttrsDTO -> it.asDomainModel()
                is PulsateCardCallToActionAttrsDTO -> it.asDomainModel()
                else -> PulsateEmptyAttrs(ATTRS_EMPTY)
            }

        }
}
