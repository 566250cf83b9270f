/*
 * Drives the real start of the app against host.backend, from the launcher through sign-up to the
 * home tab. It also covers a second start on the stored session and an offline start. Each step
 * clicks views, idles the main looper or waits with idleUntil for asynchronous work, and then
 * takes the next screen with host.follow. The back end doubles as the oracle: SMS codes and stored
 * user params are read from it to enter codes and to check what the app wrote. Order matters,
 * because the second start depends on the session and flags the first sign-up left behind.
 */
package com.melrizo.whitelabelng

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.melrizo.idleUntil
import com.melrizo.whitelabelng.ui.calltype.ChangeCallTypeActivity
import com.melrizo.whitelabelng.ui.first.FirstActivity
import com.melrizo.whitelabelng.ui.first.NoInternetActivity
import com.melrizo.whitelabelng.ui.fragments.home.HomeFragment
import com.melrizo.whitelabelng.ui.getstarted.GetStartedActivity
import com.melrizo.whitelabelng.ui.marketing.MarketingOptInActivity
import com.melrizo.whitelabelng.ui.modulesetup.ModuleSetupActivity
import com.melrizo.whitelabelng.ui.navigation.NavActivity
import com.melrizo.whitelabelng.ui.setup.SetUpActivity
import com.melrizo.whitelabelng.ui.verify.VerifyActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start as the host runs it (ApplicationWL, then the launcher FirstActivity) against the
 * back-end stand-in: a new number signs up through the screens to the home tab, and the next
 * start goes there straight from the stored session; offline, the no-internet screen waits.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @get:ClassRule @JvmStatic val host = AppHost()
    }

    /**
     * The signed-up number in international form without a plus. The back end keys its codes and
     * user params by this string.
     */
    private val cli = "447400123456"

    @Test
    fun newNumberSignsUpToTheHomeTabAndTheNextStartGoesStraightThere() {
        host.startProviders()
        // follow returns the activity that the given one started. Here FirstActivity must pass a
        // new user on to GetStartedActivity.
        val getStarted = host.follow(host.launch(FirstActivity::class.java))
        assertTrue(getStarted is GetStartedActivity)
        getStarted.findViewById<View>(R.id.btn_get_started).performClick()
        val setUp = host.follow(getStarted) as SetUpActivity
        // The prefix label fills only after the country data has loaded. Waiting on it keeps the
        // picker click from racing that load.
        idleUntil { setUp.findViewById<TextView>(R.id.txt_lbl_prefix).text.isNotEmpty() }

        // Country from the picker, terms accepted, their page from the stand-in's service status.
        setUp.findViewById<View>(R.id.rel_country).performClick()
        // Elvis binds tighter than >, so a missing dialog, view or list counts as zero rows and
        // the wait goes on.
        idleUntil { dialog(setUp)?.view?.findViewById<RecyclerView>(R.id.rcv_countries)?.childCount ?: 0 > 0 }
        // row only sees children the RecyclerView has laid out, so the country must be among the
        // rows bound on the first screenful.
        row(dialog(setUp)!!.requireView().findViewById(R.id.rcv_countries), "United Kingdom").performClick()
        idleUntil { dialog(setUp) == null }
        assertEquals("+44", setUp.findViewById<TextView>(R.id.txt_lbl_prefix).text.toString())
        val continueButton = setUp.findViewById<View>(R.id.btn_continue)
        assertFalse(continueButton.isEnabled)
        setUp.findViewById<View>(R.id.check_box_accept).performClick()
        // Idling lets the checkbox's change reach the button before its enabled state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(continueButton.isEnabled)
        setUp.findViewById<View>(R.id.txt_terms).performClick()
        var termsUrl: String? = null
        // The assignment inside the wait captures the URL the terms web view last loaded. It stays
        // null until the dialog and its page exist.
        idleUntil { termsUrl = dialog(setUp)?.view?.findViewById<WebView>(R.id.wv_terms)?.let { shadowOf(it).lastLoadedUrl }; termsUrl != null }
        // The GB country code follows from the United Kingdom pick. startsWith lets further query
        // parameters follow.
        assertTrue(termsUrl, termsUrl!!.startsWith(host.backend.baseUrl() + "public/pages/terms?country-code=GB"))
        dialog(setUp)!!.requireView().findViewById<View>(R.id.btn_close).performClick()

        // A landline is a valid number but not a mobile one: refused before any login.
        val phone = setUp.findViewById<EditText>(R.id.et_phone)
        // A London landline: a valid number, but not a mobile one.
        phone.setText("02079460000")
        continueButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(setUp).contains(setUp.getString(R.string.bad_number)))
        // No code stored under the number's international form shows that no code request reached
        // the back end for it.
        assertNull(host.backend.smsCode("442079460000"))
        phone.setText("07400123456")
        shadowOf(Looper.getMainLooper()).idle()
        // Editing the number alone clears the error, without pressing Continue again.
        assertFalse(texts(setUp).contains(setUp.getString(R.string.bad_number)))
        continueButton.performClick()
        val verify = host.follow(setUp) as VerifyActivity

        // A wrong code is refused; after 30 s the code can be sent again.
        val code = host.backend.smsCode(cli)!!
        // Each digit is raised by one modulo 10, so the entered code differs in every position.
        // For example, 123459 becomes 234560.
        enterCode(verify, code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        idleUntil { texts(verify).contains(verify.getString(R.string.wrong_otp)) }
        assertTrue(texts(verify).contains(verify.getString(R.string.wrong_otp)))
        // No next activity means the wrong code kept the user on this screen.
        assertNull(shadowOf(verify).nextStartedActivity)
        val resend = verify.findViewById<View>(R.id.txt_resend_code)
        assertFalse(resend.isShown)
        // Advancing the main looper clock by 31 seconds moves past the 30-second resend wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(resend.isShown)
        resend.performClick()
        // Resending hides the link again while the wait restarts.
        idleUntil { !resend.isShown }
        assertFalse(resend.isShown)
        // Reading the code again takes whatever the back end holds after the resend.
        enterCode(verify, host.backend.smsCode(cli)!!)
        val moduleSetup = host.follow(verify)
        assertTrue(moduleSetup is ModuleSetupActivity)

        // Marketing opt-in with an e-mail; on 33+ the notification permission is asked first.
        val marketing = host.follow(moduleSetup) as MarketingOptInActivity
        marketing.findViewById<EditText>(R.id.et_email).setText("new@example.com")
        marketing.findViewById<View>(R.id.btn_yes_please).performClick()
        // Robolectric records the request instead of showing a system dialog, so the test answers
        // it by hand.
        val request = shadowOf(marketing).lastRequestedPermission
        assertEquals(listOf(POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Granting in the shadow application first makes the app's own permission check agree with
        // the result delivered next.
        shadowOf(host.app).grantPermissions(POST_NOTIFICATIONS)
        @Suppress("DEPRECATION")
        marketing.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_GRANTED))
        val callType = host.follow(marketing) as ChangeCallTypeActivity
        // The opt-in and the e-mail are written asynchronously, so each value is awaited before it
        // is asserted.
        idleUntil { host.backend.userParam(cli, "marketing-preferences") == "true" }
        assertEquals("true", host.backend.userParam(cli, "marketing-preferences"))
        idleUntil { host.backend.userParam(cli, "email") == "new@example.com" }
        assertEquals("new@example.com", host.backend.userParam(cli, "email"))

        // The call type chosen is stored on the stand-in, then the home tab.
        idleUntil { callType.findViewById<View>(R.id.rel_pstn).isShown }
        callType.findViewById<View>(R.id.rel_pstn).performClick()
        idleUntil { host.backend.userParam(cli, "default-call-type") == "pstn" }
        assertEquals("pstn", host.backend.userParam(cli, "default-call-type"))
        callType.findViewById<View>(R.id.btn_continue).performClick()
        assertHomeTab(host.follow(callType))
        // This flag must be stored before the restart below, because the next start relies on it
        // to skip the call-type screen.
        idleUntil { host.backend.userParam(cli, "show-call-type-select-screen") == "false" }

        // The next start: the stored session, and neither set-up screen shows again.
        var next = host.follow(host.launch(FirstActivity::class.java))
        assertTrue(next is ModuleSetupActivity)
        next = host.follow(next)
        // On a stored session the opt-in screen starts its successor and finishes at once.
        assertTrue(next is MarketingOptInActivity && next.isFinishing)
        next = host.follow(next)
        assertTrue(next is ChangeCallTypeActivity)
        // The call-type screen is kept so that its finishing can be checked once it has started
        // the home tab.
        val skipped = next
        next = host.follow(next)
        assertTrue(skipped.isFinishing)
        assertHomeTab(next)
    }

    @Test
    fun offlineStartWaitsOnTheNoInternetScreenAndTryAgainRunsTheStartAgain() {
        val connectivity = shadowOf(host.app.getSystemService(ConnectivityManager::class.java))
        // The original network is kept so that connectivity can be restored later in the test.
        val network = host.app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        val noInternet = host.follow(host.launch(FirstActivity::class.java))
        assertTrue(noInternet is NoInternetActivity)
        val tryAgain = noInternet.findViewById<View>(R.id.txt_try_again)
        tryAgain.performClick()
        // While offline, Try again starts nothing.
        assertNull(shadowOf(noInternet).nextStartedActivity)
        connectivity.setActiveNetworkInfo(network)
        tryAgain.performClick()
        // Once online, Try again starts FirstActivity again, and the start runs on to
        // GetStartedActivity for a user with no session.
        val first = host.follow(noInternet)
        assertTrue(first is FirstActivity)
        assertTrue(host.follow(first) is GetStartedActivity)
    }

    private fun assertHomeTab(activity: Activity) {
        assertTrue(activity is NavActivity)
        assertTrue((activity as NavActivity).supportFragmentManager.findFragmentById(R.id.fragment_container) is HomeFragment)
    }

    /**
     * singleOrNull gives null when no dialog, or more than one, is added. A wait for null
     * therefore also lasts until a closing dialog has gone.
     */
    private fun dialog(activity: FragmentActivity): DialogFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().singleOrNull()

    /**
     * Takes the first laid-out row whose texts contain the name; first throws if none does.
     */
    private fun row(list: RecyclerView, name: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(name) }

    private fun enterCode(verify: VerifyActivity, code: String) {
        val boxes = listOf(R.id.et_verification_dgt_1, R.id.et_verification_dgt_2, R.id.et_verification_dgt_3,
            R.id.et_verification_dgt_4, R.id.et_verification_dgt_5, R.id.et_verification_dgt_6)
            .map { verify.findViewById<EditText>(it) }
        // Clearing from the last box back to the first makes each entry start from six empty
        // boxes. The digits then go in from the first box, one per box, so code must have at least
        // six characters.
        boxes.reversed().forEach { it.setText("") }
        boxes.forEachIndexed { i, box -> box.setText(code[i].toString()) }
    }

    private fun texts(activity: Activity) = texts(activity.window.decorView)

    /**
     * Unlike the printed version in StartApp, blank texts are kept here. Only the containment of a
     * given string matters.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
