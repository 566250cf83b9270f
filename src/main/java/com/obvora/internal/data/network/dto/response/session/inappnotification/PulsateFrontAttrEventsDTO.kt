/*
 * Wraps the single value field of a front attribute event and maps it to the domain model.
 */
package com.obvora.internal.data.network.dto.response.session.inappnotification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.session.inappnotification.PulsateFrontAttrEvents

data class PulsateFrontAttrEventsDTO(
    @Expose @SerializedName("value") var value: String? = null
) {
    /**
     * A missing or null value maps to an empty string.
     */
    fun asDomainModel(): PulsateFrontAttrEvents {
        return PulsateFrontAttrEvents(
            value ?: String()
        )
    }
}
