/*
 * Reads the admin block of a create-thread response from JSON and converts it into a
 * PulsateCreateThreadAdmin, replacing each missing value with an empty string.
 */
package com.obvora.internal.data.network.dto.response.feed.thread

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.feed.thread.PulsateCreateThreadAdmin

data class PulsateCreateThreadAdminDTO(

    @SerializedName("job_title")
    @Expose
    var jobTitle: String? = null,
    @SerializedName("name")
    @Expose
    var name: String? = null,
    @SerializedName("username")
    @Expose
    var username: String? = null,
    @SerializedName("avatar")
    @Expose
    var avatar: String? = null
) {

    /**
     * Arguments follow the constructor order of job title, name, username and avatar. All four are
     * strings, so a wrong order would still compile.
     */
    fun asDomainModel(): PulsateCreateThreadAdmin {
        return PulsateCreateThreadAdmin(
            this.jobTitle.orEmpty(),
            this.name.orEmpty(),
            this.username.orEmpty(),
            this.avatar.orEmpty()
        )
    }
}
