/*
 * Gson-mapped data for an admin header card part: a nested admin (job title, name, avatar URL), a
 * message and a placeholder. The outer asDomainModel calls the nested one and turns every missing
 * string into an empty one, so the domain objects hold no nulls.
 */
package com.obvora.internal.data.network.dto.response.feed.card.part.attrs

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.feed.cards.parts.attrs.PulsateCardAdminHeaderWithMessageAttrs
import com.obvora.internal.data.model.feed.cards.parts.attrs.PulsateCardAdminHeaderWithMessageAttrs.PulsateCardAdminHeaderWithMessageAdmin

/**
 * Passes ATTRS_ADMIN_HEADER to the base class as its type, a fixed value that is not read from
 * JSON.
 */
data class PulsateCardAdminHeaderWithMessageAttrsDTO(
    @SerializedName("admin")
    @Expose
    var admin: PulsateCardAdminHeaderWithMessageAdminAttrsDTO? = null,
    @SerializedName("message")
    @Expose
    var message: String? = null,
    @SerializedName("placeholder")
    @Expose
    var placeholder: String? = null
) : PulsateCardAttrsDTO(ATTRS_ADMIN_HEADER) {



    data class PulsateCardAdminHeaderWithMessageAdminAttrsDTO(
        @SerializedName("job_title")
        @Expose
        var jobTitle: String? = null,
        @SerializedName("name")
        @Expose
        var name: String? = null,
        @SerializedName("avatar_url")
        @Expose
        var avatarUrl: String? = null
    ) {
        fun asDomainModel(): PulsateCardAdminHeaderWithMessageAdmin {
            return PulsateCardAdminHeaderWithMessageAdmin(
                jobTitle = jobTitle ?: "",
                name = name ?: "",
                avatarUrl = avatarUrl ?: "",
            )
        }
    }
    /**
     * A null admin becomes an admin with three empty strings. That is the same result the nested
     * conversion gives when all of its fields are null.
     */
    fun asDomainModel(): PulsateCardAdminHeaderWithMessageAttrs {
        return PulsateCardAdminHeaderWithMessageAttrs(
            admin = admin?.asDomainModel() ?: PulsateCardAdminHeaderWithMessageAdmin("", "",""),
            message = message ?: "",
            placeholder = placeholder ?: ""
        )
    }
}
