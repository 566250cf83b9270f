/*
 * Exposes geofence and beacon lists by asking the location manager from the dependency graph on
 * every read, so nothing is cached here. The polygon and visible-beacon properties return a new
 * empty collection on each access.
 */
package com.obvora.internal.features.debug

import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.model.location.PulsateBeacon
import com.obvora.internal.data.model.location.PulsateGeofence
import com.obvora.internal.data.model.location.PulsatePolygonalGeofence
import org.altbeacon.beacon.Beacon
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateDebugDataManager @Inject constructor()  {

    fun getAllGeofences(): List<PulsateGeofence> {
        return PulsateProvider.getDI().locationManager().getAllGeofences()
    }

    /**
     * This is a getter, not a stored value, so each read queries again.
     */
    val activeGeofences: List<PulsateGeofence>
        get() = PulsateProvider.getDI().locationManager().getActiveGeofences()

    val allPolygons: List<PulsatePolygonalGeofence>
        get() =
            ArrayList()


    val activePolygons: List<PulsatePolygonalGeofence>
        get() =
            ArrayList()


    val allBeacons: List<PulsateBeacon>
        get() = PulsateProvider.getDI().locationManager().getAllBeacons()

    /**
     * Both keys and values are nullable, and the map is new on every read, so writes to it are not
     * kept.
     */
    val visibleBeacons: HashMap<Beacon?, Long?>
        get() =
            HashMap()
}
