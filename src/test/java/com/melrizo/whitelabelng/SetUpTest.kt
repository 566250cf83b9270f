/*
 * Checks the set-up screen when the back end is unreachable. The base URL points at a local port
 * with nothing listening, so the country load fails. The loading indicator must then go away, and
 * pressing continue with a phone number and the accepted check box shows the login-failed message.
 */
package com.melrizo.whitelabelng

import android.view.View
import android.widget.EditText
import com.melrizo.idleUntil
import com.melrizo.whitelabelng.ui.setup.SetUpActivity
import com.melrizo.whitelabelng.ui.utils.LOADING_TAG
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The set-up screen when the back end can't be reached, so no country comes. */
@RunWith(RobolectricTestRunner::class)
class SetUpTest {
    companion object {
        /**
         * Sets app.baseUrl before any test in the class runs and clears it after all have run. The
         * port comes from a socket that is closed at once, so every request to it is refused.
         */
        @get:ClassRule @JvmStatic val noBackEnd = object : ExternalResource() {
            override fun before() {
                System.setProperty("app.baseUrl", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
            }
            override fun after() {
                System.clearProperty("app.baseUrl")
            }
        }
    }

    @Test
    fun withoutCountriesTheLoadingEndsAndContinueSaysTheLoginFailed() {
        val setUp = Robolectric.buildActivity(SetUpActivity::class.java).setup().get()
        val loading = { setUp.window.decorView.findViewWithTag<View>(LOADING_TAG) != null }
        // Polls for up to 5,000 ms until no view tagged LOADING_TAG remains.
        idleUntil(5_000) { !loading() }
        assertFalse(loading())

        setUp.findViewById<EditText>(R.id.et_phone).setText("447400123456")
        setUp.findViewById<View>(R.id.check_box_accept).performClick()
        setUp.findViewById<View>(R.id.btn_continue).performClick()
        val failed = setUp.getString(R.string.unable_to_log_in)
        // The message is set asynchronously, so the test waits for it before asserting.
        idleUntil(5_000) { setUp.setupActivityBinding?.message == failed }
        assertEquals(failed, setUp.setupActivityBinding?.message)
        assertFalse(loading())
    }
}
