/*
 * Callback that receives the AltBeacon beacons ranged within a given region.
 */
package com.obvora.external.pulsate.listener

import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.Region

interface IPulsateBeaconRangeNotifierListener {
    fun didRangeBeaconsInRegion(beaconCollection: Collection<Beacon>, region: Region)
}
