/*
 * Checks the geofence path from back-end data to a reported event. A location fix fetches the
 * fences from the fake server and stores them. Preparing the list keeps the stored fences within
 * 10 km of the fix, and their request ids take the form guid.name. A failed fetch re-arms the
 * one-shot fetch flag. An enter transition delivered through the manager's PendingIntent reaches
 * both the app listener and the geofence-event endpoint. Setup seeds the fences, grants fine
 * location and waits until the user's location setting is enabled.
 */
package com.obvora.location

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.obvora.external.pulsate.listener.IPulsateGeofenceListener
import com.obvora.FreshSdk
import com.obvora.internal.PulsateProvider
import com.obvora.internal.features.session.PulsateSessionManagerPrivate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.obvora.sandbox.geofencetest"])
class GeofenceTest {
    @get:Rule val sdk = FreshSdk(withServer = true)

    /**
     * The test's device fix. Its accuracy is 10 m.
     */
    private val home = Location("fused").apply { latitude = 51.5; longitude = -0.12; accuracy = 10f }

    @Before
    fun seedAndStart() {
        // g1 lies 0.001 degrees of latitude north of home, about 111 m, so it is within the 10 km
        // limit.
        sdk.server.addGeofence("""{"guid":"g1","type":"circle","name":"Office","radius":200,"lat":51.501,"lng":-0.12}""")
        // g2 lies about 3.5 degrees of latitude north of home, hundreds of kilometres away, so
        // only g1 should be chosen.
        sdk.server.addGeofence("""{"guid":"g2","type":"circle","name":"Far","radius":200,"lat":55.0,"lng":-3.0}""")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        sdk.startSession("ann")
        // The later steps need location enabled in the stored user data, so setup waits for it.
        sdk.await("location enabled") { runBlocking { PulsateProvider.getDI().userUseCases().getUserData().isLocationEnabled } }
    }

    @Test
    fun geofencesFromTheBackEndNearTheLocationAreRegistered() {
        val manager = PulsateProvider.getDI().locationManager().pulsateGeofenceManager
        // The first live fix asks the back end for the fences around it and stores them.
        manager.startGetDataRequest(home)
        // Storage keeps every fence the server returned, near or far, so both are counted.
        sdk.await("stored geofences") { sdk.read(PulsateProvider.getDI().dataManager().getGeofenceList()).size == 2 }
        // Of the stored fences, those within 10 km of the fix are chosen and handed to Play services.
        manager.prepareGeofenceList(home)
        sdk.await("registered list") { manager.mPulsateGeofenceList.isNotEmpty() }
        assertEquals(listOf("g1"), manager.mPulsateGeofenceList.map { it.guid })
        // The request id joins guid and name with a dot.
        assertEquals("g1.Office", manager.mPulsateGeofenceList.single().toGeofence().requestId)
    }

    @Test
    @Config(instrumentedPackages = ["com.obvora.sandbox.geofencegetdata"])
    fun aFailedGetDataRequestIsAskedForAgainOnTheNextFix() {
        val manager = PulsateProvider.getDI().locationManager().pulsateGeofenceManager
        // A live fix clears the one-shot flag before it asks the back end, which is out of reach.
        PulsateSessionManagerPrivate.shouldUseGetData = false
        sdk.server.stop()
        manager.startGetDataRequest(home)
        sdk.await("the flag set again") { PulsateSessionManagerPrivate.shouldUseGetData }
    }

    @Test
    fun enterTransitionReachesTheGeofenceEvent() {
        val manager = PulsateProvider.getDI().locationManager().pulsateGeofenceManager
        var heard: List<String>? = null
        sdk.pulsate.setGeofenceListener(object : IPulsateGeofenceListener {
            override fun onTrigger(geofencingEvent: GeofencingEvent) { heard = geofencingEvent.triggeringGeofences?.map { it.requestId } }
        })
        // Play services fills the registered PendingIntent with the event's extras when it fires.
        val fence = Geofence.Builder().setRequestId("g1.Office").setCircularRegion(51.501, -0.12, 200f)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).setExpirationDuration(Geofence.NEVER_EXPIRE).build()
        // The fence is written to a Parcel and marshalled to bytes, which is the form the
        // geofence-list extra carries.
        val parcel = Parcel.obtain().apply { (fence as Parcelable).writeToParcel(this, 0) }
        val fillIn = Intent()
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(parcel.marshall()))
            .putExtra("com.google.android.location.intent.extra.triggering_location", home)
        // The bytes were already copied out by marshall(), so recycling the parcel here is safe.
        parcel.recycle()
        // Sending with fillIn merges these extras into the registered intent, as Play services
        // would when it fires.
        manager.getGeofencePendingIntent().send(RuntimeEnvironment.getApplication(), 0, fillIn)

        val path = "/api/mobile/v2/general/send_geofence_event"
        sdk.await("geofence event") { sdk.server.requests(path).isNotEmpty() }
        val event = sdk.server.requests(path).single()
        assertEquals("g1", event.get("geofence_guid").asString)
        assertEquals("ann", event.get("alias").asString)
        assertEquals(listOf("g1.Office"), heard)
    }
}
