/*
 * Converts a call-to-action card part's attributes into their network DTO. Every string field is
 * copied unchanged, and the in-app event list is converted element by element. The outer
 * asDTOModel passes the list to a private extension, and that extension calls each nested event's
 * own asDTOModel, so the list keeps its size and order.
 */
package com.obvora.internal.data.model.feed.cards.parts.attrs

import com.obvora.internal.data.network.dto.response.feed.card.part.attrs.PulsateCardCallToActionAttrsDTO

data class PulsateCardCallToActionAttrs(
    val orderNumber: String,
    val btnColor: String,
    val txtColor: String,
    val label: String,
    val destinationType: String,
    val destinationApp: String,
    val destinationUrl: String,
    val destination: String,
    val inAppEvents: List<PulsateCardCallToActionInAppEvent>
) : PulsateCardAttrs() {

    /**
     * Wraps one string value, and its conversion builds the matching nested event DTO from that
     * value alone.
     */
    data class PulsateCardCallToActionInAppEvent(val value: String) {
        fun asDTOModel(): PulsateCardCallToActionAttrsDTO.PulsateCardCallToActionInAppEventAttrsDTO {
            return PulsateCardCallToActionAttrsDTO.PulsateCardCallToActionInAppEventAttrsDTO(value = value)
        }
    }

    override fun asDTOModel(): PulsateCardCallToActionAttrsDTO {
        return PulsateCardCallToActionAttrsDTO(
            orderNumber = orderNumber,
            btnColor = btnColor,
            txtColor = txtColor,
            label = label,
            destinationType = destinationType,
            destinationApp = destinationApp,
            destinationUrl = destinationUrl,
            destination = destination,
            inAppEvents = inAppEvents.asDomainModel()
        )
    }

    /**
     * Although it is named asDomainModel, this returns DTOs. An empty event list gives an empty
     * list, and duplicate events stay duplicated.
     */
    private fun List<PulsateCardCallToActionInAppEvent>.asDomainModel(): List<PulsateCardCallToActionAttrsDTO.PulsateCardCallToActionInAppEventAttrsDTO> {
        return map {
            it.asDTOModel()
        }
    }
}
