/*
 * Describes one geofence transition for a user and geofence, turning the transition code into an
 * event name and the trigger point into an optional coordinate pair.
 */
package com.obvora.internal.data.network.dto.request.event

import com.google.android.gms.location.Geofence
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * If either coordinate is exactly 0.0, currentLocation is null, so a trigger at (0.0, 12.5) sends
 * no location at all.
 */
data class PulsateSendGeofenceEventsBody(
    @Expose
    @SerializedName("guid")
    val guid: String,
    @Expose
    @SerializedName("alias")
    val alias: String,
    @Expose
    @SerializedName("geofence_guid")
    val geofence_guid: String,
    val event: Int, // GEOFENCE_TRANSITION_ENTER = 1, GEOFENCE_TRANSITION_EXIT = 2
    val triggeringLat: Double,
    val triggeringLng: Double,
    @Expose
    @SerializedName("event")
    var eventName: String = when (event) {
        Geofence.GEOFENCE_TRANSITION_ENTER -> "enter"
        /**
         * Any other code, such as a dwell transition, leaves the event name as an empty string.
         */
        Geofence.GEOFENCE_TRANSITION_EXIT -> "exit"
        else -> ""
    },

    @Expose
    @SerializedName("current_location")
    var currentLocation: List<Double>? = if (triggeringLat == 0.0 || triggeringLng == 0.0) null else arrayListOf(triggeringLat, triggeringLng)
)
