/*
 * Holds a polygon geofence record that Gson parses from JSON, where location is a list of numbers
 * and path a list of number lists. It subclasses PulsateFenceDTO and overrides its conversion to
 * build the domain polygon model.
 */
package com.obvora.internal.data.network.dto.response.location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.location.PulsatePolygonalGeofence

data class PulsatePolygonalGeofenceDTO(@Expose
                          @SerializedName("guid")
                          var guid : String? = null,
                          @Expose
                          @SerializedName("location")
                          var location : List<Double>? = null,
                          @Expose
                          @SerializedName("name")
                          var name : String? = null,
                          @Expose
                          @SerializedName("path")
                          var path : List<List<Double>>? = null,
                          @Expose
                          @SerializedName("type")
                          var type : String? = null ) : PulsateFenceDTO(){

    /**
     * A missing list becomes a new empty mutable list and a missing string an empty string. Lists
     * that were parsed are passed on with no per-point conversion here, so each path entry keeps
     * whatever numbers the JSON held.
     */
    override fun asDomainModel(): PulsatePolygonalGeofence = PulsatePolygonalGeofence(
        guid = guid ?: "",
        location = location ?: mutableListOf(),
        name = name ?: "",
        path = path ?: mutableListOf(),
        type = type ?: ""
    )

}
