package com.obvora.location

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.location.Geofence
import com.obvora.FreshSdk
import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.model.location.PulsateGeofence
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeofenceTest {
    @get:Rule val sdk = FreshSdk()

    private val home = Location("gps").apply { latitude = 51.5; longitude = -0.12; accuracy = 10f }

    private fun locationAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        PulsateProvider.getDI().pulsateManager().setLocationUpdatesEnabled(true)
        sdk.await("location enabled") { runBlocking { PulsateProvider.getDI().userUseCases().getUserData().isLocationEnabled } }
    }

    @Test
    fun storedGeofencesNearTheLocationAreRegistered() {
        locationAllowed()
        val manager = PulsateProvider.getDI().locationManager().pulsateGeofenceManager
        var stored = false
        PulsateProvider.getDI().dataManager().insertGeofences(listOf(
            PulsateGeofence("g1", "circle", "Office", 200, 51.501, -0.12, 0.0),
            PulsateGeofence("g2", "circle", "Far", 200, 55.0, -3.0, 0.0))).subscribe { stored = true }
        sdk.await("stored geofences") { stored }
        manager.prepareGeofenceList(home)
        sdk.await("registered list") { manager.mPulsateGeofenceList.isNotEmpty() }
        assertEquals(listOf("g1"), manager.mPulsateGeofenceList.map { it.guid })
    }
}
