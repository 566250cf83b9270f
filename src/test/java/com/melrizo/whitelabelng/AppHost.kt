/*
 * Starts the test back-end, payment gateway and marketing servers before a test class and stops
 * them after it. Their URLs go into system properties inside before(), so they are in place ahead
 * of the application being created. The helpers build on one another: signIn calls startProviders
 * and then logs in through Session, nav signs in and opens NavActivity through launch, and follow
 * starts whatever activity another one asked for.
 */
package com.melrizo.whitelabelng

import android.app.Activity
import android.content.Intent
import backend.BackendServer
import com.calnedor.sdk.api.ProcessOutConfiguration
import com.melrizo.core.api.models.Country
import com.melrizo.idleUntil
import com.melrizo.session.module_interface.Session
import com.melrizo.startManifestProviders
import com.melrizo.whitelabelng.ui.navigation.NavActivity
import com.melrizo.whitelabelng.ui.utils.Utils
import com.obvora.MarketingSdk
import dagger.hilt.EntryPoints
import gateway.PaymentGatewayStub
import kotlinx.coroutines.runBlocking
import marketing.MarketingServer
import org.junit.Assert.assertEquals
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * For the screen tests, as a JUnit @ClassRule: the back-end, gateway and marketing stand-ins on
 * loopback, the settings pointed at them before the app (ApplicationWL, from the manifest) is
 * created (the engagement SDK's when its provider starts), and helpers that run the app's screens
 * as the host does.
 */
class AppHost : ExternalResource() {
    lateinit var backend: BackendServer
    lateinit var gateway: PaymentGatewayStub
    lateinit var marketing: MarketingServer

    override fun before() {
        // Port 0 is passed, and the URL is read back from the server afterwards rather than built
        // from a fixed port.
        backend = BackendServer.start(0)
        gateway = PaymentGatewayStub.start()
        marketing = MarketingServer.start(0)
        System.setProperty("app.baseUrl", backend.baseUrl())
        System.setProperty(ProcessOutConfiguration.BASE_URL_PROPERTY, gateway.url)
        System.setProperty("backend.gateway.url", gateway.url)
        // The payment client is configured once per process; each test class's app is a new one.
        com.melrizo.payment.module_interface.Payment.isInit = false
    }

    /**
     * Stops the servers in the reverse order of their start.
     */
    override fun after() {
        marketing.stop()
        gateway.stop()
        backend.stop()
    }

    /**
     * Read on each access, so it gives the application of the test now running rather than one
     * captured earlier.
     */
    val app get() = RuntimeEnvironment.getApplication()
    /**
     * Looked up through the Hilt entry point on each access; the application must already exist.
     */
    val session: Session get() = EntryPoints.get(app, Utils.UtilsEPInterface::class.java).session()

    /** The manifest's providers as the system creates them, the engagement SDK's pointed at [marketing]. */
    fun startProviders() {
        startManifestProviders()
        // Runs after the providers have started, so it acts on the SDK that its provider has just
        // set up.
        MarketingSdk.pointAt(marketing)
    }

    /** Logs [cli] in through the app's Session with the code the stand-in issued. */
    fun signIn(cli: String = "447700900123") {
        startProviders()
        val uk = Country("GB", "United Kingdom", 44, "GBP")
        runBlocking {
            // Both steps must return (true, null). Login comes first, because the verification
            // code is read from the back-end for this cli.
            assertEquals(Pair(true, null), session.loginUser(uk, cli))
            assertEquals(Pair(true, null), session.verifyUser(cli, backend.smsCode(cli), uk))
        }
    }

    /** A signed-in user's NavActivity (the start path to it is StartTest's). */
    fun nav(cli: String = "447700900123", intent: Intent? = null): NavActivity {
        signIn(cli)
        return launch(NavActivity::class.java, intent)
    }

    /**
     * setup() takes the activity through create, start, resume and visible before it is returned.
     */
    fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent ?: Intent(app, type)).setup().get()

    /** Launches the activity [from] started next, waiting up to [timeoutMs] for it. */
    fun follow(from: Activity, timeoutMs: Long = 10_000): Activity {
        var next: Intent? = null
        // Checks the activity's own started intents first, then the application's, since an
        // activity can be started through either context.
        idleUntil(timeoutMs) { next = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity; next != null }
        // The intent must name an explicit component; with no intent, or an implicit one, the !!
        // fails with a NullPointerException.
        val type = Class.forName(next!!.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, next).setup().get()
    }
}
