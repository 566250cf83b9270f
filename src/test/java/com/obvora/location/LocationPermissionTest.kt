package com.obvora.location

import android.Manifest
import android.app.Activity
import android.app.Application
import com.obvora.FreshSdk
import com.obvora.R
import com.obvora.texts
import com.obvora.external.pulsate.factory.PulsateFactory
import com.obvora.internal.PulsateProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.obvora.sandbox.locationpermissiontest"])
class LocationPermissionTest {
    @get:Rule val sdk = FreshSdk(withServer = true)

    @Test
    fun optInOnThePromptStoresLocationUpdatesAndAsksForFineLocation() {
        sdk.startSession("ann")
        val userUseCases = PulsateProvider.getDI().userUseCases()
        sdk.pulsate.setLocationUpdatesEnabled(false)
        sdk.await("tracking off") { !sdk.server.user("ann").locationTracking && !runBlocking { userUseCases.getUserData().isLocationEnabled } }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        PulsateFactory.getInstance().askForLocationPermission(activity, 7)
        ShadowLooper.idleMainLooper()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // The prompt says why it asks, and its buttons carry words.
        val words = texts(popup.contentView)
        assertTrue(words.toString(), words.size > 2 && words.none { it.isBlank() })
        popup.contentView.findViewById<android.view.View>(R.id.btn_opt_in).performClick()

        assertArrayEquals(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), shadowOf(activity).lastRequestedPermission.requestedPermissions)
        sdk.await("stored opt-in") { runBlocking { userUseCases.getUserData().isLocationEnabled } }
        sdk.await("tracking on at the back end") { sdk.server.user("ann").locationTracking }
    }
}
