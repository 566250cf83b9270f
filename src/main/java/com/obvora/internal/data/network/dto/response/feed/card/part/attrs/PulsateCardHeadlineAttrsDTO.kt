/*
 * Maps the headline part's single "text" JSON field into PulsateCardHeadlineAttrs, turning missing
 * or null text into an empty string; the base class receives the string "text".
 */
package com.obvora.internal.data.network.dto.response.feed.card.part.attrs

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.feed.cards.parts.attrs.PulsateCardHeadlineAttrs

data class PulsateCardHeadlineAttrsDTO(

    @Expose
    @SerializedName("text")
    var text: String? = null,

): PulsateCardAttrsDTO("text") {

    fun asDomainModel(): PulsateCardHeadlineAttrs = PulsateCardHeadlineAttrs(
        text = text ?: ""
    )

}
