/*
 * Groups a list of geofences and a list of beacons into one value.
 */
package com.obvora.internal.data.model.session

import com.obvora.internal.data.model.location.PulsateBeacon
import com.obvora.internal.data.model.location.PulsateGeofence

data class PulsateGetData(val geofences: List<PulsateGeofence>, val beacons: List<PulsateBeacon>)
