/*
 * Drives a 3-D Secure redirect end to end under Robolectric. A host activity launches the
 * redirect, and the redirect activity it starts opens the browser on the redirect URL. The test
 * then plays what the customer does and hands the redirect activity's result code and intent back
 * to the host, whose callback records the outcome. It checks three outcomes: the token carried by
 * a matching return link; cancellation when the tab is left and resumed; and cancellation when the
 * activity is recreated while the customer is away.
 */
package com.calnedor.sdk.ui.threeds

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import com.calnedor.sdk.api.model.threeds.PO3DSRedirect
import com.calnedor.sdk.core.POFailure
import com.calnedor.sdk.core.ProcessOutResult
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class PO3DSRedirectCustomTabLauncherTest {

    /**
     * Only a link that starts with this URL ends the redirect, and its token query parameter
     * becomes the successful result.
     */
    private val returnUrl = "com.melrizo.whitelabelng://processout/return"

    /**
     * Launches a redirect from a host activity, lets [customer] act in the redirect screen and
     * hands that screen's result back to the host.
     */
    private fun redirect(customer: (org.robolectric.android.controller.ActivityController<PO3DSRedirectCustomTabActivity>) -> Unit): ProcessOutResult<String>? {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).create()
        // The launcher is created while the host is only created, before start().resume().
        // AndroidX requires activity-result registrations to happen before the lifecycle reaches
        // STARTED.
        val launcher = PO3DSRedirectCustomTabLauncher.create(host.get())
        host.start().resume()
        var result: ProcessOutResult<String>? = null
        launcher.launch(PO3DSRedirect(URL("https://issuer.invalid/3ds/inv_1")), returnUrl) { result = it }

        // The launch appears as a started-for-result intent. Building the redirect activity from
        // that intent is what makes it open the browser.
        val started = shadowOf(host.get()).nextStartedActivityForResult
        val tab = Robolectric.buildActivity(PO3DSRedirectCustomTabActivity::class.java, started.intent).setup()
        val browser = shadowOf(tab.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://issuer.invalid/3ds/inv_1", browser.dataString)

        customer(tab)
        val shadowTab = shadowOf(tab.get())
        // Feeding the tab's result back to the host fires the launch callback, which sets result.
        // Without this step result stays null.
        shadowOf(host.get()).receiveResult(started.intent, shadowTab.resultCode, shadowTab.resultIntent)
        return result
    }

    @Test
    fun reportsTheReturnUrlsTokenOrCancels() {
        val returned = redirect { tab ->
            tab.pause()
            // A link that is not the return URL leaves it waiting.
            tab.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("com.melrizo.whitelabelng://other/return?token=x")))
            tab.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("$returnUrl?token=tok_3ds")))
        }
        // The first link's host and path differ from returnUrl, so only the second link, with
        // token=tok_3ds, completes the flow.
        assertEquals(ProcessOutResult.Success("tok_3ds"), returned)

        val closed = redirect { tab -> tab.pause().resume() }
        assertEquals(POFailure.Code.Cancelled, (closed as ProcessOutResult.Failure).code)

        // Recreated while the customer is in the browser, and back to it when the tab is closed.
        val recreated = redirect { tab -> tab.pause().stop(); tab.recreate(); assertTrue(tab.get().isFinishing) }
        assertEquals(POFailure.Code.Cancelled, (recreated as ProcessOutResult.Failure).code)
    }
}
