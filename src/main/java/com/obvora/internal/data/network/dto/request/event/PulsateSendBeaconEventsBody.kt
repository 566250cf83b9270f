/*
 * Assembles one beacon event request: the user record supplies the alias and the location setting,
 * and the Beacon and event name are wrapped in a nested PulsateBeaconEventBody.
 */
package com.obvora.internal.data.network.dto.request.event

import android.location.Location
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO
import org.altbeacon.beacon.Beacon

/**
 * currentLocation is [latitude, longitude] only when sendLocationWithBeacons is true and
 * lastLocation is present with a provider other than the text "null"; otherwise it is null.
 */
data class PulsateSendBeaconEventsBody(
    val pulsateUserDataDBO: PulsateUserDataDBO,
    val beacon: Beacon,
    val event: String,
    val lastLocation: Location?,
    @Expose
    @SerializedName("guid")
    val guid: String,
    @Expose
    @SerializedName("alias")
    val alias: String = pulsateUserDataDBO.alias,
    @Expose
    @SerializedName("beacon")
    val beacon_event: PulsateBeaconEventBody = PulsateBeaconEventBody(
        beacon,
        event = event
    ),
    @Expose
    @SerializedName("current_location")
    var currentLocation: List<Double>? = if (pulsateUserDataDBO.sendLocationWithBeacons && lastLocation != null && lastLocation.provider != "null") arrayListOf(lastLocation.latitude, lastLocation.longitude) else null
)
