package com.obvora.internal.data.room.logs.models

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import org.jetbrains.annotations.NotNull
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * logUuid defaults to guid, name, event and time joined by spaces, e.g. "g1 Home 1 500", so two
 * events matching in all four share one key. isExpanded sits outside the constructor, so equals
 * and copy ignore it.
 */
@Entity(indices = [Index(value = ["logUuid"], unique = true)])
data class PulsateGeofenceLogDBO(
    /** Geofence GUID */
    var geofenceGuid: String = "",

    /** Geofence Name  */
    var geofenceName: String = "",

    /** Geofence Triggered Event  */
    var geofenceEvent: Int = 0,

    /** Time geofence was triggered on  */
    var geofenceEventTime: Long = 0,

    /** device Latitude when geofence was triggered */
    var geofenceTriggeringLat: Double = 0.0,

    /** device Longitude when geofence was triggered */
    var geofenceTriggeringLng: Double = 0.0,

    /** Status of the geofence event */
    var geofenceEventStatus: String = "",

    /** Status message of the geofence event */
    var geofenceEventStatusMessage: String = "",

    /** Geofence Event Details   */
    var geofenceEventDetails: String = "",

    @NotNull
    @PrimaryKey
    var logUuid: String = "$geofenceGuid $geofenceName $geofenceEvent $geofenceEventTime"
) {
    /** geofence event as ENTER, EXIT or UNKNOWN */
    fun getReadableEvent() = when (geofenceEvent) {
        // Only codes 1 and 2 have names; the default 0 and any other value read as UNKNOWN.
        1 -> {
            "ENTER"
        }
        2 -> {
            "EXIT"
        }
        else -> {
            "UNKNOWN"
        }
    }

    /** Readable format of Time geofence was triggered on  */
    val readableTime get() = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(geofenceEventTime) + " " + DateFormat.getTimeInstance().format(Date(geofenceEventTime))

    /** Set Expanded / Collapsed */
    var isExpanded = false
}
