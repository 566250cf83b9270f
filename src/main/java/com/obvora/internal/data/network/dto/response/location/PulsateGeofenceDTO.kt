/*
 * Holds a circular geofence record that Gson parses from JSON (guid, type, name, radius, lat,
 * lng), and turns it into the domain geofence model with a default for each missing field.
 */
package com.obvora.internal.data.network.dto.response.location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.location.PulsateGeofence

data class PulsateGeofenceDTO(@Expose
                              @SerializedName("guid")
                              var guid : String? = null,
                              @Expose
                              @SerializedName("type")
                              var type : String? = null,
                              @Expose
                              @SerializedName("name")
                              var name : String? = null,
                              @Expose
                              @SerializedName("radius")
                              var radius : Int? = null,
                              @Expose
                              @SerializedName("lat")
                              var lat : Double? = null,
                              @Expose
                              @SerializedName("lng")
                              var lng : Double? = null ) {

    /**
     * A missing string becomes empty, a missing radius 0 and a missing coordinate 0.0, so a fence
     * without lat and lng ends up at 0.0, 0.0 instead of failing. The seventh argument is a fixed
     * 0.0 passed by position and is never read from the JSON.
     */
    fun asDomainModel(): PulsateGeofence = PulsateGeofence(
        guid = guid ?: "",
        type = type ?: "",
        name = name ?: "",
        radius = radius ?: 0,
        lat = lat ?: 0.0,
        lng = lng ?: 0.0,
        0.0
    )

}
