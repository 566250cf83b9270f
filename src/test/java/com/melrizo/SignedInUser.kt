/*
 * Sets up a signed-in user for the module tests. Constructing it starts the back-end server and
 * the payment gateway, points both gateway system properties at the gateway, resets Payment's
 * static init flag, builds Core and Session, and logs the number in. retrofit, numberUtils and
 * recents all derive from that session, and the latter two are lazy, so tests that never touch
 * them never build them. stop must be called to shut down both servers and clear the properties.
 * drive and idleUntil let suspend calls whose callbacks land on the main looper finish under
 * Robolectric.
 */
package com.melrizo

import android.graphics.Bitmap
import android.os.Looper
import backend.BackendServer
import com.calnedor.sdk.api.ProcessOutConfiguration
import com.melrizo.contacts.NumberUtils
import com.melrizo.core.api.models.Country
import com.melrizo.core.module_interface.Core
import com.melrizo.payment.api.models.FreePromoResponse
import com.melrizo.payment.module_interface.Payment
import com.melrizo.recents.module_interface.Recents
import com.melrizo.session.module_interface.Session
import gateway.PaymentGatewayStub
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * For the module tests: the back-end and gateway stand-ins on loopback, a UK number signed in
 * through Session, and the modules built as the app's DI module builds them.
 */
class SignedInUser(val cli: String = "447700900123") {
    /**
     * Property initializers run in declaration order before init, so both servers are already up
     * when init reads their URLs.
     */
    val backend: BackendServer = BackendServer.start(0)
    val gateway: PaymentGatewayStub = PaymentGatewayStub.start()
    val app = RuntimeEnvironment.getApplication()
    val uk = Country("GB", "United Kingdom", 44, "GBP")
    val core: Core
    val session: Session

    init {
        System.setProperty(ProcessOutConfiguration.BASE_URL_PROPERTY, gateway.url)
        System.setProperty("backend.gateway.url", gateway.url)
        // Payment.isInit is static and shared across tests, so clearing it gives every test's
        // Payment the same starting state.
        Payment.isInit = false
        core = Core(app, backend.baseUrl(), "app", "App", "1.0", "net", "tenant", "GB", "appId")
        session = Session(core)
        // Unlike Backend.signIn, these results are not asserted, so a failed sign-in only shows up
        // later, when retrofit's !! throws.
        runBlocking {
            session.loginUser(uk, cli)
            session.verifyUser(cli, backend.smsCode(cli), uk)
        }
    }

    /**
     * This is a getter, so each read goes back to the session for its authenticated Retrofit.
     */
    val retrofit get() = session.authRetrofit!!
    val numberUtils by lazy { NumberUtils(app, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), core, session) }
    val recents by lazy { Recents(retrofit, numberUtils) }

    /** A Payment once its start-up (service status, balance, welcome credit) has run, and that credit's answer. */
    fun payment(): Pair<Payment, FreePromoResponse?> {
        val payment = Payment(retrofit, app, "test-project", null, core, session)
        // first suspends until freePromoData emits, and the 30 s timeout turns a missing emission
        // into a failure.
        val welcome = runBlocking { withTimeout(30_000) { payment.freePromoData.first() } }
        return payment to welcome
    }

    fun stop() {
        gateway.stop()
        backend.stop()
        System.clearProperty(ProcessOutConfiguration.BASE_URL_PROPERTY)
        System.clearProperty("backend.gateway.url")
    }
}

/** Runs [block] off the main thread while the main looper, where callbacks come, turns. */
fun <T> drive(timeoutMs: Long = 30_000, block: suspend () -> T): T {
    // The block runs on an IO thread so the test thread stays free to turn the main looper.
    val call = CoroutineScope(Dispatchers.IO).async { block() }
    idleUntil(timeoutMs) { call.isCompleted }
    // Normally the call has completed by now, so await returns at once or rethrows the block's
    // exception. If idleUntil ran out of time instead, the 1 ms timeout throws rather than
    // blocking the test.
    return runBlocking { withTimeout(1) { call.await() } }
}

/** Turns the main looper until [done] holds or [timeoutMs] has passed. */
fun idleUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < deadline) {
        // idleFor moves Robolectric's main-looper clock forward 10 ms and runs whatever is due,
        // and the real sleep gives background threads time to post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}
