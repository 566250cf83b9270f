/*
 * Checks that beacons from the session's beacon list become monitored regions in the beacon
 * library, and that entering a region sends a beacon event. A fake server supplies the beacons,
 * fine location is granted, and the session is started. The test reads the monitored regions from
 * the SDK's beacon manager and calls the library's monitor notifiers directly, in place of a radio
 * sighting.
 */
package com.obvora.location

import android.Manifest
import android.app.Application
import com.obvora.FreshSdk
import com.obvora.internal.PulsateProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.obvora.sandbox.beacontest"])
class BeaconTest {
    /**
     * A fresh SDK for each test, with a local fake server that records requests.
     */
    @get:Rule val sdk = FreshSdk(withServer = true)

    @Test
    fun beaconSeenInItsRegionReachesTheBeaconEvent() {
        val uuid = "2f234454-cf6d-4a0f-adf2-f4911ba9ffa6"
        sdk.server.addBeacon("""{"uuid":"$uuid","major":"1","minor":"2"}""")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        sdk.startSession("ann")
        // The session's beacon list is stored and each beacon gets its own monitored region.
        val altBeacon = PulsateProvider.getDI().locationManager().pulsateBeaconManager.mAltBeaconManager
        sdk.await("beacon region monitored") { altBeacon.monitoredRegions.any { it.id1?.toString() == uuid } }
        // The radio saw the beacon: the library tells its monitor notifiers the region was entered.
        val region = altBeacon.monitoredRegions.first { it.id1?.toString() == uuid }
        // Calling didEnterRegion on every notifier stands in for the library detecting the beacon.
        altBeacon.monitoringNotifiers.forEach { it.didEnterRegion(region) }

        val path = "/api/mobile/v2/general/send_beacon_event"
        sdk.await("beacon event") { sdk.server.requests(path).isNotEmpty() }
        val beacon = sdk.server.requests(path).first().getAsJsonObject("beacon")
        // The event sends the uuid in upper case, although the server listed it in lower case.
        assertEquals(uuid.uppercase(), beacon.get("uuid").asString)
        assertEquals("enter", beacon.get("event").asString)
    }

    @Test
    @Config(instrumentedPackages = ["com.obvora.sandbox.beaconkeys"])
    fun beaconsWhoseMajorAndMinorJoinAlikeAreEachMonitored() {
        val uuid = "2f234454-cf6d-4a0f-adf2-f4911ba9ffa6"
        // Major 1 with minor 23 and major 12 with minor 3 both join to the digits "123". Two
        // regions must still be monitored, so anything keying regions by the joined text would
        // fail here.
        sdk.server.addBeacon("""{"uuid":"$uuid","major":"1","minor":"23"}""")
        sdk.server.addBeacon("""{"uuid":"$uuid","major":"12","minor":"3"}""")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        sdk.startSession("ann")
        val altBeacon = PulsateProvider.getDI().locationManager().pulsateBeaconManager.mAltBeaconManager
        sdk.await("both beacon regions monitored") { altBeacon.monitoredRegions.count { it.id1?.toString() == uuid } == 2 }
    }
}
