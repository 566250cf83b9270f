/*
 * Holds the "geofences" and "beacons" lists that Gson parses from a response and converts them
 * into a PulsateGetData. Each element is converted through its own asDomainModel.
 */
package com.obvora.internal.data.network.dto.response.session

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.session.PulsateGetData
import com.obvora.internal.data.network.dto.response.location.PulsateBeaconDTO
import com.obvora.internal.data.network.dto.response.location.PulsateGeofenceDTO

data class PulsateGetDataDTO(

    @SerializedName("geofences")
    @Expose
    var geofences: List<PulsateGeofenceDTO>? = null,

    @SerializedName("beacons")
    @Expose
    var beacons: List<PulsateBeaconDTO>? = null,

    ) {

    /**
     * A missing JSON key leaves its field null, so each list falls back to an empty ArrayList and
     * the domain object never receives null.
     */
    fun asDomainModel(): PulsateGetData = PulsateGetData(
        geofences = geofences?.let { geofenceAsDomainModel(it) } ?: arrayListOf(),
        beacons = beacons?.let { beaconAsDomainModel(it) } ?: arrayListOf(),
    )

    private fun geofenceAsDomainModel(geofences: List<PulsateGeofenceDTO>) =
        geofences.map(PulsateGeofenceDTO::asDomainModel)

    private fun beaconAsDomainModel(beacons: List<PulsateBeaconDTO>) =
        beacons.map(PulsateBeaconDTO::asDomainModel)
}
