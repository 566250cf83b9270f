/*
 * Holds a circular fence and builds from it a Play services Geofence that fires on enter and exit.
 * The companion method writes each fence's distance to its edge into the mutable distance field,
 * sorts the list by that field, and keeps up to the 20 nearest within 10000 metres.
 */
package com.obvora.internal.data.model.location

import android.location.Location
import com.google.android.gms.location.Geofence
import java.util.ArrayList
import java.util.Collections
import kotlin.jvm.JvmStatic

data class PulsateGeofence(
    val guid: String,
    val type : String,
    val name : String,
    val radius: Int,
    val lat: Double,
    val lng: Double,
    var distance: Double,
) : PulsateFence() {

    companion object {
        @JvmStatic
        fun getNearestPulsateGeofenceList(
            location: Location?,
            pulsateGeofenceEntities: List<PulsateGeofence>
        ): List<PulsateGeofence> {

            // With no location, an empty list is returned and the distance fields stay untouched.
            if (location == null) {
                return ArrayList()
            }

            // Distance from the location to the edge of each fence
            pulsateGeofenceEntities.forEach { gEntity ->
                val gLocation = Location("").apply {
                    latitude = gEntity.lat
                    longitude = gEntity.lng
                }
                // Metres to the edge: 12000 from the centre with radius 500 gives 11500, and a
                // negative value means inside.
                gEntity.distance =
                    (location.distanceTo(gLocation) - gEntity.radius).toDouble()
            }

            val entities: MutableList<PulsateGeofence> = mutableListOf()
            // Sorts the caller's list in place.
            Collections.sort(pulsateGeofenceEntities, DistanceComparator())
            pulsateGeofenceEntities.forEach { g ->
                if (g.distance < 10000) {
                    entities.add(g)
                }
            }
            if (entities.size > 20) {
                return entities.subList(0, 20)
            }
            return entities
        }
    }

    fun toGeofence(): Geofence {
        // The guid and the name, joined by a dot and cut to at most 90 characters.
        val requestId = "$guid.$name".substring(0, "$guid.$name".length.coerceAtMost(90))
        return Geofence.Builder()
            .setRequestId(requestId)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
            .setCircularRegion(lat, lng, radius.toFloat())
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .build()

    }

    private class DistanceComparator : java.util.Comparator<PulsateGeofence> {
        override fun compare(object1: PulsateGeofence, object2: PulsateGeofence): Int {
            return object1.distance.compareTo(object2.distance)
        }
    }
}
