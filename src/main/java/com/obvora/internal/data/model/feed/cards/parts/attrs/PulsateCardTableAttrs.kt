/*
 * Converts a table card part into its network DTO. The table's asDTOModel hands its rows to a
 * private list extension, and that extension calls each row's own asDTOModel. Each label and value
 * pair becomes a row DTO in the same order.
 */
package com.obvora.internal.data.model.feed.cards.parts.attrs

import com.obvora.internal.data.network.dto.response.feed.card.part.attrs.PulsateCardTableAttrsDTO

data class PulsateCardTableAttrs(
    val rows: List<PulsateCardTableRow>
) : PulsateCardAttrs() {

    data class PulsateCardTableRow(
        val label: String,
        val value: String
    ) {
        fun asDTOModel(): PulsateCardTableAttrsDTO.PulsateCardTableRowAttrsDTO {
            return PulsateCardTableAttrsDTO.PulsateCardTableRowAttrsDTO(
                label = label,
                value = value
            )
        }
    }

    override fun asDTOModel(): PulsateCardTableAttrsDTO {
        return PulsateCardTableAttrsDTO(
            rows = rows.asDTOModel()
        )
    }

    /**
     * An empty row list gives a table DTO with no rows.
     */
    private fun List<PulsateCardTableRow>.asDTOModel(): List<PulsateCardTableAttrsDTO.PulsateCardTableRowAttrsDTO> {
        return map {
            it.asDTOModel()
        }
    }
}
