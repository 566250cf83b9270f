/*
 * Exercises the debug screens without the test server. The first test turns on test mode by a
 * push, stores geofence and beacon logs, and opens the test-mode screen and follows one of its
 * buttons. It then uploads logs into a temporary folder set as the storage directory and checks
 * the lists and layout of the geofence, beacon and log screens. The second test, in a sandbox of
 * its own, makes the storage folder unusable and checks that a failed upload shows its message and
 * leaves the logs in the database.
 */
package com.obvora.debug

import android.app.Application
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.messaging.RemoteMessage
import com.obvora.FreshSdk
import com.obvora.R
import com.obvora.bottom
import com.obvora.top
import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.room.logs.models.PulsateBeaconLogDBO
import com.obvora.internal.data.room.logs.models.PulsateGeofenceLogDBO
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.debug.ui.PulsateTestModeActivity
import com.obvora.internal.features.debug.ui.location.beacon.PulsateDebugBeaconActivity
import com.obvora.internal.features.debug.ui.location.geofence.PulsateDebugGeofenceActivity
import com.obvora.internal.features.debug.ui.logs.PulsateDebugLogsActivity
import com.obvora.internal.features.fcm.PulsateFcmHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.obvora.sandbox.debugscreenstest"])
class DebugScreensTest {
    @get:Rule val sdk = FreshSdk()

    @Test
    fun pushMessageEntersTestModeAndTheDebugScreensShowTheirLogs() {
        val application: Application = RuntimeEnvironment.getApplication()
        val di = PulsateProvider.getDI()

        val push = RemoteMessage.Builder("sender@fcm").addData("sender", "Pulsate")
            .addData("message", "pulsate_test_mode = true").build()
        // The handler reports the message as handled and the static test-mode flag is set at once.
        // The stored setting is awaited separately.
        assertTrue(PulsateFcmHandler.onMessageReceived(push))
        assertTrue(PulsateDebugLogger.PULSATE_TEST_MODE)
        sdk.await("stored test mode") { sdk.read(di.dataManager().getPulsateSettings()).isTestMode }

        // One geofence log and one beacon log give each debug list something to show. The geofence
        // name Home is what the uploaded file must contain.
        di.dataManager().insertPulsateGeofenceLog(PulsateGeofenceLogDBO("g1", "Home", 1, 1000L))
        di.dataManager().insertPulsateBeaconLog(PulsateBeaconLogDBO("b-uuid", "1", "2", "ENTER", 1000L))

        val testMode = Robolectric.buildActivity(PulsateTestModeActivity::class.java).setup().get()
        val buttons = listOf(R.id.geofence_btn, R.id.beacon_btn, R.id.network_btn, R.id.upload_btn)
        assertTrue("test mode's buttons carry words", buttons.all { testMode.findViewById<Button>(it).text.isNotBlank() })
        testMode.findViewById<android.view.View>(R.id.geofence_btn).performClick()
        // The click starts the geofence screen, which is read back as the next started activity.
        assertEquals(PulsateDebugGeofenceActivity::class.java.name, shadowOf(application).nextStartedActivity.component!!.className)

        val bucket = java.nio.file.Files.createTempDirectory("storage").toFile()
        // The upload is expected to write into this temporary folder once the property points
        // there.
        System.setProperty("firebase.storage.dir", bucket.path)
        testMode.findViewById<android.view.View>(R.id.upload_btn).performClick()
        // The upload counts as done once an AlertDialog is the latest dialog and is showing.
        sdk.await("log upload") { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
        // Exactly one uploaded file name starts with GEOFENCE_ALL_EVENTS; single() fails on none
        // or several.
        val uploaded = bucket.walk().filter { it.isFile && it.name.startsWith("GEOFENCE_ALL_EVENTS") }.single()
        assertTrue(uploaded.readText().contains("Home"))

        for ((screen, listId) in listOf(
            PulsateDebugGeofenceActivity::class.java to R.id.adglf_recycler_view,
            PulsateDebugBeaconActivity::class.java to R.id.adbf_recycler_view,
            PulsateDebugLogsActivity::class.java to R.id.adglf_recycler_view)) {
            val activity = Robolectric.buildActivity(screen).setup().get()
            // Switches the pager to its second page, whose list is then awaited until it fills.
            activity.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
            sdk.await("${screen.simpleName} events") {
                (activity.findViewById<RecyclerView>(listId)?.adapter?.itemCount ?: 0) > 0
            }
            // The tabs sit above their pages, and the round button (geofences) covers none of them.
            val tabs = activity.findViewById<View>(R.id.tab_layout)
            assertTrue(screen.simpleName, bottom(tabs) <= top(activity.findViewById(R.id.view_pager)))
            // The round button is on only some screens, so it is checked only when found.
            activity.findViewById<View>(R.id.all_fab)?.let { assertTrue(top(it) >= bottom(tabs)) }
        }
    }

    /**
     * The method's own instrumented package gives this test a sandbox apart from the first, so the
     * SDK starts afresh.
     */
    @Test
    @Config(instrumentedPackages = ["com.obvora.sandbox.debugupload"])
    fun aFailedLogUploadSaysSoAndKeepsTheLogs() {
        val di = PulsateProvider.getDI()
        // The start's one-off database cleanup (it empties the logs) is done once the flags are stored.
        sdk.await("the start's cleanup") { runBlocking { di.dataManager().getPulsateFeatureFlags() } != null }
        di.dataManager().insertPulsateLog(PulsateLogTag.PULSATE_FCM.mTag, "kept for the next upload")
        // A screen was shown, so there are screen logs to upload too.
        Robolectric.buildActivity(android.app.Activity::class.java).setup().pause()
        sdk.await("a screen record") { runBlocking { di.dataManager().getAllScreenRecords() }.isNotEmpty() }
        // The storage refuses every upload: its folder is a plain file.
        System.setProperty("firebase.storage.dir", java.io.File.createTempFile("storage", "").path)

        val testMode = Robolectric.buildActivity(PulsateTestModeActivity::class.java).setup().get()
        testMode.findViewById<View>(R.id.upload_btn).performClick()
        var dialog: AlertDialog? = null
        // The dialog is captured inside the condition, so the one checked below is the one that
        // was showing.
        sdk.await("the upload's answer") { dialog = ShadowDialog.getLatestDialog() as? AlertDialog; dialog?.isShowing == true }
        assertEquals("Logs have not been sent. Please try again later.", dialog!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The tag is passed between % signs, as a pattern that matches any stored tag containing
        // it.
        val kept = sdk.read(di.dataManager().getAllPulsateLogsForTag("%" + PulsateLogTag.PULSATE_FCM.mTag + "%"))
        assertTrue(kept.any { it.message == "kept for the next upload" })
        // Cleared so that later tests in this sandbox do not get the plain file as their storage
        // folder.
        System.clearProperty("firebase.storage.dir")
    }
}
