/*
 * Turns the location permission check and the presence of a LocationManager into Outcome statuses
 * for two DeviceInfoKey entries, returned from loadConfig as a new map.
 */
package com.garvatro.threedsobfuscation

import android.content.Context
import android.location.LocationManager
import com.garvatro.threeds.Application

class LocationPermissionCollector : ConfigProvider {
    override fun loadConfig(context: Context): Map<DeviceInfoKey, Outcome> {
        return mutableMapOf<DeviceInfoKey, Outcome>().apply {
            // A missing permission gives Idle for both keys, unless a LocationManager exists; a
            // granted permission gives Busy.
            if (context.hasMissingPermission(Application.dJzF(""), Application.dJzF(""))) {
                if (context.getSystemService(Application.dJzF("")) as? LocationManager != null) {
                    // Exits only the apply block, so the still-empty map is returned.
                    return@apply
                }
                put(DeviceInfoKey.LOCATION_PERMISSION, Outcome.Status.Idle)
                put(DeviceInfoKey.LOCATION_SERVICE, Outcome.Status.Idle)
            }
            else {
                put(DeviceInfoKey.LOCATION_PERMISSION, Outcome.Status.Busy)
                put(DeviceInfoKey.LOCATION_SERVICE, Outcome.Status.Busy)
            }
        }
    }
}
