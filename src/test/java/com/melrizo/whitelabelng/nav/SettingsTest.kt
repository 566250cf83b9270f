/*
 * Drives the settings dialog opened from the profile screen of a signed-in user and checks what
 * reaches host.backend: the default call type and marketing switches, the e-mail edit with its
 * on-screen refusal of a bad address, the change-number flow that places a phone call once
 * CALL_PHONE is granted, and account deletion through its slide control. The settings helper opens
 * the dialog and waits for its voice config before any test touches a switch. Each test uses its
 * own number, since the one AppHost of the class rule keeps its state between tests.
 */
package com.melrizo.whitelabelng.nav

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.melrizo.idleUntil
import com.melrizo.whitelabelng.AppHost
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.ui.deleteacc.DeleteAccDialogFragment
import com.melrizo.whitelabelng.ui.first.FirstActivity
import com.melrizo.whitelabelng.ui.fragments.profile.EditProfileDialogFragment
import com.melrizo.whitelabelng.ui.navigation.NavActivity
import com.melrizo.whitelabelng.ui.settings.SettingsDialogFragment
import com.melrizo.whitelabelng.ui.utils.popuptwooption.TwoOptionDialogFragment
import com.melrizo.whitelabelng.ui.utils.slidetoaction.SlideToActView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Profile -> settings of a signed-in user against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class SettingsTest {
    companion object {
        @get:ClassRule @JvmStatic val host = AppHost()
    }

    /**
     * Two taps, the profile row and then its settings row, lead to the dialog; the pair gives back
     * the activity, for later dialogs and started intents, and the fragment, for its binding.
     */
    private fun settings(cli: String): Pair<NavActivity, SettingsDialogFragment> {
        val nav = host.nav(cli)
        nav.findViewById<View>(R.id.ll_profile).performClick()
        // The profile screen must be in place before its settings row can be found.
        ShadowLooper.idleMainLooper()
        nav.findViewById<View>(R.id.rel_settings).performClick()
        val settings = nav.dialog<SettingsDialogFragment>()
        // The switches show once the voice config is in.
        idleUntil { settings.binding.callType != null && settings.binding.email != null }
        return nav to settings
    }

    @Test
    fun callTypeMarketingAndEmailReachTheBackEnd() {
        val cli = "447700900301"
        val (nav, settings) = settings(cli)
        val root = settings.requireView()
        assertTrue(texts(root).contains("+$cli"))
        // Before any change the back end holds wifi, so the pstn switch below makes a real change.
        assertEquals("wifi", host.backend.userParam(cli, "default-call-type"))
        root.findViewById<View>(R.id.switch_pstn).performClick()
        // Waits for the update to round-trip; the assert after it gives a plain failure if it
        // never does.
        idleUntil { host.backend.userParam(cli, "default-call-type") == "pstn" }
        assertEquals("pstn", host.backend.userParam(cli, "default-call-type"))

        root.findViewById<View>(R.id.switch_marketing).performClick()
        // The marketing switch is stored on the back end as the string "true".
        idleUntil { host.backend.userParam(cli, "marketing-preferences") == "true" }
        assertEquals("true", host.backend.userParam(cli, "marketing-preferences"))
        // The config the update reloads comes back to the screen (and would refill the e-mail field).
        idleUntil { settings.binding.isMarketing == true }

        // The e-mail row takes no tap within a second of the last (of boot, on this clock).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        root.findViewById<View>(R.id.rel_email).performClick()
        val edit = nav.dialog<EditProfileDialogFragment>()
        val field = edit.requireView().findViewById<EditText>(R.id.et_email)
        ShadowLooper.idleMainLooper()
        field.setText("me@example")
        edit.requireView().findViewById<View>(R.id.btn_save).performClick()
        ShadowLooper.idleMainLooper()
        // Refused on the screen: the message shows and the dialog stays.
        assertTrue(texts(edit.requireView()).contains(nav.getString(R.string.bad_email)))
        // The dialog stays added after the refusal, so the same field can take a second try.
        assertTrue(edit.isAdded)

        // The same field, now with a full domain; this save goes through and closes the dialog.
        field.setText("me@example.com")
        edit.requireView().findViewById<View>(R.id.btn_save).performClick()
        idleUntil { host.backend.userParam(cli, "email") == "me@example.com" }
        assertEquals("me@example.com", host.backend.userParam(cli, "email"))
        ShadowLooper.idleMainLooper()
        assertFalse(edit.isAdded)
        // The settings screen shows the saved address once the reloaded config comes back to it.
        idleUntil { texts(root).contains("me@example.com") }
        assertTrue(texts(root).contains("me@example.com"))
    }

    @Test
    fun changeNumberCallsCustomerServicesOnceCallingIsAllowed() {
        val (nav, settings) = settings("447700900302")
        // The switch-account row first asks for confirmation in a two-option dialog, and btn_red
        // goes ahead.
        settings.requireView().findViewById<View>(R.id.rel_switch_acc).performClick()
        nav.dialog<TwoOptionDialogFragment>().requireView().findViewById<View>(R.id.btn_red).performClick()
        ShadowLooper.idleMainLooper()
        // The calling-permission request, answered "allow" by the user.
        val request = shadowOf(nav).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.CALL_PHONE))
        // Consumes the permission screen's intent so the later read gets the call instead.
        shadowOf(nav).nextStartedActivity // the permission screen
        // Grants at the system level, so a later permission check passes as well as the callback.
        shadowOf(host.app).grantPermissions(*request.requestedPermissions)
        // PERMISSION_GRANTED is 0, so a fresh IntArray of zeros answers every requested permission
        // as granted.
        nav.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        ShadowLooper.idleMainLooper()
        // The call goes out a second after the answer.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val call = shadowOf(nav).nextStartedActivity
        // ACTION_CALL dials at once, which is why CALL_PHONE had to be granted first.
        assertEquals(Intent.ACTION_CALL, call.action)
        // The stand-in's customer-services number for the UK.
        assertEquals(Uri.parse("tel:+442079460200"), call.data)
    }

    @Test
    fun deleteAccountRemovesTheUserAndReturnsToFirstActivity() {
        val cli = "447700900303"
        val (nav, settings) = settings(cli)
        settings.requireView().findViewById<View>(R.id.rel_delete_acc).performClick()
        // The delete dialog confirms with a slide rather than a button.
        val slider = nav.dialog<DeleteAccDialogFragment>().requireView().findViewById<SlideToActView>(R.id.sta_delete)
        assertEquals(nav.getString(R.string.swipte_to_delete_acc), slider.text)
        // y is the slider's vertical middle; the press also starts y pixels from the left edge,
        // e.g. 24 on a 48-pixel-high slider.
        val y = slider.height / 2f
        val t = SystemClock.uptimeMillis()
        // All three events share downTime t as one drag: a press near the left end, a move to the
        // right edge 50 ms later, and the lift there at 100 ms.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, y, y, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, slider.width.toFloat(), y, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, slider.width.toFloat(), y, 0))
        // Deletion is asynchronous, so the test waits until the back end no longer has the user.
        idleUntil { !host.backend.hasUser(cli) }
        assertFalse(host.backend.hasUser(cli))
        // The activity nav leads to after the deletion must be FirstActivity.
        val first = host.follow(nav)
        assertTrue(first is FirstActivity)
    }
}
