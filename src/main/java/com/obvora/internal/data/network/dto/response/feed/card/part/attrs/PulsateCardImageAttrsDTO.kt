/*
 * Holds the Gson-mapped image attributes of a feed card part and converts them into
 * PulsateCardImageAttrs. Missing fields get defaults instead of nulls; the base class receives
 * "image".
 */
package com.obvora.internal.data.network.dto.response.feed.card.part.attrs

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.feed.cards.parts.attrs.PulsateCardImageAttrs

data class PulsateCardImageAttrsDTO(

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("layout")
    var layout: String? = null,

    @Expose
    @SerializedName("image_url")
    var imageUrl: String? = null,

    @Expose
    @SerializedName("width")
    var width: Int? = null,

    @Expose
    @SerializedName("height")
    var height: Int? = null,

    ): PulsateCardAttrsDTO("image") {

    /**
     * Strings default to empty and dimensions to 0, so an image sent without width or height maps
     * to 0 by 0 rather than null.
     */
    fun asDomainModel(): PulsateCardImageAttrs = PulsateCardImageAttrs(
        name = name ?: "",
        layout = layout ?: "",
        imageUrl = imageUrl ?: "",
        width = width ?: 0,
        height = height ?: 0,
    )

}
