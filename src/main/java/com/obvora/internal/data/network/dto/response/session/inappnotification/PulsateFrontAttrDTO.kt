/*
 * Holds one in-app front attribute as read by Gson and turns it into the non-null
 * PulsateFrontAttr. Every property is a nullable var that defaults to null, so any key may be
 * absent from the JSON. asDomainModel then fills each gap with an empty string, zero, an empty
 * list or an admin of four empty strings. It maps the nested admin and event DTOs through their
 * own asDomainModel.
 */
package com.obvora.internal.data.network.dto.response.session.inappnotification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.session.inappnotification.PulsateFrontAdmin
import com.obvora.internal.data.model.session.inappnotification.PulsateFrontAttr

/**
 * One attribute of an in-app front; every key is optional and a missing one becomes "" or 0.
 */
data class PulsateFrontAttrDTO(
    @Expose @SerializedName("admin") var admin: PulsateFrontAdminDTO? = null,
    @Expose @SerializedName("message") var message: String? = null,
    @Expose @SerializedName("placeholder") var placeholder: String? = null,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("image_url") var imageUrl: String? = null,
    @Expose @SerializedName("width") var width: Int? = null,
    @Expose @SerializedName("height") var height: Int? = null,
    @Expose @SerializedName("text") var text: String? = null,
    @Expose @SerializedName("order_number") var orderNumber: String? = null,
    @Expose @SerializedName("btn_color") var btnColor: String? = null,
    @Expose @SerializedName("txt_color") var txtColor: String? = null,
    @Expose @SerializedName("label") var label: String? = null,
    @Expose @SerializedName("destination_type") var destinationType: String? = null,
    @Expose @SerializedName("in_app_events") var inAppEvents: List<PulsateFrontAttrEventsDTO>? = null,
    @Expose @SerializedName("destination") var destination: String? = null,
    @Expose @SerializedName("destination_url") var destinationUrl: String? = null
) {
    fun asDomainModel(): PulsateFrontAttr {
        // The arguments are passed by position, so their order must match PulsateFrontAttr's
        // constructor. For example, {"width": 320, "in_app_events": null} yields width 320, height
        // 0, an empty message and a new empty mutable list of events. A present list is mapped
        // element by element.
        return PulsateFrontAttr(
            admin?.asDomainModel() ?: PulsateFrontAdmin(String(), String(), String(), String()),
            message ?: String(),
            placeholder ?: String(),
            name ?: String(),
            imageUrl ?: String(),
            width ?: 0,
            height ?: 0,
            text ?: String(),
            orderNumber ?: String(),
            btnColor ?: String(),
            txtColor ?: String(),
            label ?: String(),
            destinationType ?: String(),
            inAppEvents?.map { it.asDomainModel() } ?: mutableListOf(),
            destination ?: String(),
            destinationUrl ?: String()
        )
    }
}
