/*
 * Checks the two prompts NavActivity raises on its own: a welcome-credit dialog that appears once
 * for a number and not again on a later start or balance refresh, and a rate-the-app dialog that
 * appears on resume after three calls longer than five minutes and then stays away. Both tests
 * share one AppHost through the class rule, so each signs in its own number to keep per-user state
 * apart.
 */
package com.melrizo.whitelabelng.nav

import android.view.View
import com.melrizo.drive
import com.melrizo.idleUntil
import com.melrizo.voice.module_interface.countCallEnded
import com.melrizo.whitelabelng.AppHost
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.ui.freecredit.FreeCreditRewardDialogFragment
import com.melrizo.whitelabelng.ui.navigation.NavActivity
import com.melrizo.whitelabelng.ui.utils.Utils
import com.melrizo.whitelabelng.ui.utils.rate.RateAppDialog
import com.melrizo.whitelabelng.ui.utils.rate.RateAppNotHappyDialog
import dagger.hilt.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** NavActivity's prompts: the welcome credit popup and the rate-the-app prompt. */
@RunWith(RobolectricTestRunner::class)
class PromptsTest {
    companion object {
        @get:ClassRule @JvmStatic val host = AppHost()
    }

    /**
     * Looks only at fragments the fragment manager still holds, so after a dismissal the main
     * looper must be idled before the removal shows here.
     */
    private fun NavActivity.shows(type: Class<*>) = supportFragmentManager.fragments.any { type.isInstance(it) }

    @Test
    fun welcomeCreditPopupShowsOncePerNumber() {
        val nav = host.nav("447700900501")
        val popup = nav.dialog<FreeCreditRewardDialogFragment>()
        assertTrue(texts(popup.requireView()).contains("1.00 of free credit added"))
        popup.requireView().findViewById<View>(R.id.btn_black).performClick()
        // Runs the pending dismissal so the check below sees the fragment gone.
        ShadowLooper.idleMainLooper()
        assertFalse(nav.shows(FreeCreditRewardDialogFragment::class.java))

        // The next start and a balance refresh ask no more.
        val again = host.launch(NavActivity::class.java)
        val payment = EntryPoints.get(host.app, Utils.UtilsEPInterface::class.java).payment()
        // The refresh must succeed, so the check that follows is about a loaded balance and not a
        // failed call.
        assertTrue(drive { payment.getUserBalanceSuspend() })
        // The condition never holds, so this only waits out the 1_000 limit, giving a late popup
        // its chance to appear.
        idleUntil(1_000) { false }
        assertFalse(again.shows(FreeCreditRewardDialogFragment::class.java))
    }

    private val core get() = EntryPoints.get(host.app, Utils.UtilsEPInterface::class.java).core()

    /**
     * A call of [seconds] as Voice reports its end (a real 5-minute call can't be waited for here:
     * the call's duration comes from the wall clock).
     */
    private fun callEnded(seconds: Long) = countCallEnded(seconds, core)

    @Test
    fun ratePromptShowsOnResumeAfterThreeLongCallsAtMostOnceIn60Days() {
        // signIn runs after the controller is built but before setup creates and resumes the
        // activity, so the first resume already sees a signed-in user; the controller is kept to
        // drive pause and resume later.
        val controller = Robolectric.buildActivity(NavActivity::class.java).also { host.signIn("447700900502") }.setup()
        val nav = controller.get()
        callEnded(301)
        callEnded(301)
        // 300 seconds is not over five minutes, so after these three calls only two long ones
        // count.
        callEnded(300)
        // The prompt is decided on resume, so each check cycles pause and resume after its calls.
        controller.pause().resume()
        ShadowLooper.idleMainLooper()
        assertFalse("two calls over 5 minutes are not enough", nav.shows(RateAppDialog::class.java))

        // A third call over 300 seconds brings the count of long calls to three.
        callEnded(400)
        controller.pause().resume()
        val rate = nav.dialog<RateAppDialog>().requireView()
        // Each answer shows its word, and a tap on it answers.
        assertEquals(listOf(nav.getString(R.string.rate_app_yes)), texts(rate.findViewById(R.id.btn_yes)))
        assertEquals(listOf(nav.getString(R.string.rate_app_no)), texts(rate.findViewById(R.id.btn_no)))
        // A real touch, unlike performClick, reaches the button only if it is drawn where the
        // touch lands.
        tap(rate.findViewById(R.id.btn_no))
        nav.dialog<RateAppNotHappyDialog>().requireView().findViewById<View>(R.id.btn_later).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(nav.shows(RateAppDialog::class.java))

        // Within 60 days of the prompt, long calls don't count.
        repeat(3) { callEnded(600) }
        // Three more long calls still bring no prompt, since the clock has not moved 60 days past
        // the last prompt.
        controller.pause().resume()
        ShadowLooper.idleMainLooper()
        assertFalse(nav.shows(RateAppDialog::class.java))
    }
}
