/*
 * Gson fills this object with a front's type, position and attribute list, and asDomainModel
 * converts it by passing each attribute through that attribute's own asDomainModel and filling
 * defaults for absent fields.
 */
package com.obvora.internal.data.network.dto.response.session.inappnotification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.session.inappnotification.PulsateFrontAttr
import com.obvora.internal.data.model.session.inappnotification.PulsateInAppFront

data class PulsateInAppFrontDTO(
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("position") var position: Int? = null,
    @Expose @SerializedName("attrs") var attrDTOS: List<PulsateFrontAttrDTO>? = null
) {
    fun asDomainModel(): PulsateInAppFront {
        // An absent type gives an empty string, an absent position gives 0, and an absent attrs
        // list gives an empty list.
        return PulsateInAppFront(
            type ?: String(),
            position ?: 0,
            attrDTOS?.asDomainModel() ?: mutableListOf<PulsateFrontAttr>()
        )
    }

    /**
     * This private helper keeps list order, and an empty input gives an empty list.
     */
    private fun List<PulsateFrontAttrDTO>.asDomainModel(): List<PulsateFrontAttr> {
        return map { it.asDomainModel() }
    }
}
