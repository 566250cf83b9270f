/*
 * Maps the JSON "rows" array of a table card's attributes into the domain PulsateCardTableAttrs,
 * one domain row per row DTO. Nulls never reach the domain: a missing list becomes empty and a
 * missing label or value becomes an empty string.
 */
package com.obvora.internal.data.network.dto.response.feed.card.part.attrs

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.feed.cards.parts.attrs.PulsateCardTableAttrs

data class PulsateCardTableAttrsDTO(
    @Expose @SerializedName("rows") var rows: List<PulsateCardTableRowAttrsDTO>? = null
) : PulsateCardAttrsDTO(type = "table") {

    /**
     * A null rows field yields an empty list, so the domain table never holds null rows.
     */
    fun asDomainModel(): PulsateCardTableAttrs {
        return PulsateCardTableAttrs(
            rows = rows?.asDomainModel() ?: mutableListOf()
        )
    }

    /**
     * map keeps the rows in their JSON order.
     */
    private fun List<PulsateCardTableRowAttrsDTO>.asDomainModel(): List<PulsateCardTableAttrs.PulsateCardTableRow> {
        return this.map {
            it.asDomainModel()
        }
    }

    data class PulsateCardTableRowAttrsDTO(
        @Expose @SerializedName("label") var label: String? = null,
        @Expose @SerializedName("value") var value: String? = null
    ) {

        /**
         * For example {"label":"Fee"} with no value gives a row with label "Fee" and value "".
         */
        fun asDomainModel(): PulsateCardTableAttrs.PulsateCardTableRow {
            return PulsateCardTableAttrs.PulsateCardTableRow(
                label = label ?: "",
                value = value ?: ""
            )
        }
    }
}
