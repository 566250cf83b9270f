/*
 * Holds the Gson-mapped call-to-action attributes of a feed card part and turns them into the
 * domain PulsateCardCallToActionAttrs. Every JSON field arrives nullable, and asDomainModel swaps
 * each missing string for an empty string and a missing in_app_events array for an empty list.
 * Each event is converted by the nested DTO's own mapping.
 */
package com.obvora.internal.data.network.dto.response.feed.card.part.attrs

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.feed.cards.parts.attrs.PulsateCardCallToActionAttrs
import com.obvora.internal.data.model.feed.cards.parts.attrs.PulsateCardCallToActionAttrs.PulsateCardCallToActionInAppEvent

data class PulsateCardCallToActionAttrsDTO(

    @Expose
    @SerializedName("order_number")
    val orderNumber: String? = null,

    @Expose
    @SerializedName("btn_color")
    val btnColor: String? = null,

    @Expose
    @SerializedName("txt_color")
    val txtColor: String? = null,

    @Expose
    @SerializedName("label")
    var label: String? = null,

    @Expose
    @SerializedName("destination_type")
    var destinationType: String? = null,

    @Expose
    @SerializedName("destination_app")
    var destinationApp: String? = null,

    @Expose
    @SerializedName("destination_url")
    var destinationUrl: String? = null,

    @Expose
    @SerializedName("destination")
    var destination: String? = null,

    @Expose
    @SerializedName("in_app_events")
    var inAppEvents: List<PulsateCardCallToActionInAppEventAttrsDTO>? = null,

    ): PulsateCardAttrsDTO("call_to_action") {

    /**
     * The result never holds nulls. For example, a payload with only label set yields a model
     * whose other seven strings are empty and whose event list is empty.
     */
    fun asDomainModel(): PulsateCardCallToActionAttrs {
        return PulsateCardCallToActionAttrs(
            orderNumber = orderNumber ?: "",
            btnColor = btnColor ?: "",
            txtColor = txtColor ?: "",
            label = label ?: "",
            destinationType = destinationType ?: "",
            destinationApp = destinationApp ?: "",
            destinationUrl = destinationUrl ?: "",
            destination = destination ?: "",
            inAppEvents = inAppEvents?.asDomainModel() ?: mutableListOf(),
        )
    }

    /**
     * Private extension that keeps the input order and maps each DTO element to exactly one domain
     * event.
     */
    private fun List<PulsateCardCallToActionInAppEventAttrsDTO>.asDomainModel(): List<PulsateCardCallToActionInAppEvent> {
        return map { inAppEvent ->
            inAppEvent.asDomainModel()
        }
    }

    /**
     * A single in-app event entry; an absent or null value becomes an empty string.
     */
    data class PulsateCardCallToActionInAppEventAttrsDTO(
        @Expose
        @SerializedName("value")
        var value: String? = null
    ) {
        fun asDomainModel(): PulsateCardCallToActionInAppEvent = PulsateCardCallToActionInAppEvent(
            value = value ?: ""
        )
    }
}
