/*
 * Holds a beacon record that Gson parses from the JSON keys uuid, major and minor, and turns it
 * into the domain beacon model.
 */
package com.obvora.internal.data.network.dto.response.location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.location.PulsateBeacon

data class PulsateBeaconDTO(@Expose
                            @SerializedName("uuid")
                            var uuid : String? = null,
                            @Expose
                            @SerializedName("major")
                            var major : String? = null,
                            @Expose
                            @SerializedName("minor")
                            var minor : String? = null) {

    /**
     * Any field missing from the JSON stays null until here, where it becomes an empty string, so
     * the domain beacon gets only non-null values.
     */
    fun asDomainModel(): PulsateBeacon = PulsateBeacon(
        uuid = uuid ?: "",
        major = major ?: "",
        minor = minor ?: ""
    )

}
