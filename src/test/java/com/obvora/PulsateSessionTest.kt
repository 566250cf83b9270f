/*
 * Runs the whole session flow against the test server in one method, because the SDK's static
 * state would carry over between starts in one sandbox. It starts a session, then stores and syncs
 * user updates, sends an event, and sets privacy and reads it back. Last, it makes the access
 * token unavailable at the server and checks that events stop going out once the token is
 * blacklisted.
 */
package com.obvora

import android.app.Application
import com.obvora.external.pulsate.common.PulsatePrivacy
import com.obvora.external.pulsate.listener.IPulsateRequestListener
import com.obvora.external.pulsate.listener.IPulsateValueListener
import com.obvora.internal.PulsateProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.obvora.sandbox.pulsatesessiontest"])
class PulsateSessionTest {
    @get:Rule
    val sdk = FreshSdk(withServer = true)
    private val server get() = sdk.server
    private val pulsate get() = sdk.pulsate

    /**
     * One test: the SDK keeps static state (Rx schedulers, its component) that a second start in
     * the same sandbox would share.
     */
    @Test
    fun sessionUserEventsPrivacyAndA410ThroughTheService() {
        sdk.startSession("bob")
        assertEquals(1, server.user("bob").sessions)
        // The server saw exactly one token, and it is the one the SDK stored.
        assertEquals(PulsateProvider.getDI().utils().getApiAccessToken(), server.tokens().single())

        val users = pulsate.getIPulsateUserManager()
        users.updateFirstName("Bob")
        users.updateEmail("bob@example.org")
        users.createAttribute("plan", "gold")
        users.incrementCounter("visits", 2)
        // The four update calls are awaited as two stored update entries before the sync job runs.
        MarketingSdk.await("the updates stored") {
            kotlinx.coroutines.runBlocking { PulsateProvider.getDI().userUseCases().getUserUpdates().size } == 2
        }
        // Runs the sync job by name, so the stored updates are sent within the test.
        MarketingSdk.runPeriodicJob("PULSATE_SYNC_EVENT_JOB")
        MarketingSdk.await("users/update") { server.requests("/api/mobile/v4/users/update").isNotEmpty() }
        val bob = server.user("bob")
        assertEquals("Bob", bob.fields.get("firstName").asString)
        assertEquals("bob@example.org", bob.fields.get("email").asString)
        // The attribute and the counter both come back as strings: a first incrementCounter by 2
        // gives "2".
        assertEquals(mapOf("plan" to "gold", "visits" to "2"), bob.attributes)

        pulsate.getIPulsateUserManager().createEvent("purchase")
        MarketingSdk.await("the event") { server.user("bob").events.isNotEmpty() }
        assertEquals(listOf("purchase"), server.user("bob").events)

        pulsate.getIPulsateUserManager().setPrivacy(PulsatePrivacy.UNSUBSCRIBE)
        MarketingSdk.await("privacy") { server.user("bob").privacy == "unsubscribe" }
        var read: PulsatePrivacy? = null
        pulsate.getIPulsateUserManager().getPrivacy(object : IPulsateValueListener<PulsatePrivacy> {
            override fun onSuccess(value: PulsatePrivacy) { read = value }
            override fun onError(e: Throwable) {}
        })
        MarketingSdk.await("the stored privacy") { read != null }
        assertEquals(PulsatePrivacy.UNSUBSCRIBE, read)

        val token = PulsateProvider.getDI().utils().getApiAccessToken()
        // From here on the server treats the token as unavailable, and the next event should get
        // the token blacklisted.
        server.markUnavailable(token)
        pulsate.getIPulsateUserManager().createEvent("first")
        MarketingSdk.await("the blacklist") {
            PulsateProvider.getDI().dataManager().isAccessTokenBlacklisted(token)
        }
        val before = server.requests("/api/mobile/v2/general/send_in_app_events").size
        pulsate.getIPulsateUserManager().createEvent("second")
        // A fixed pause, because the check is that nothing arrives. There must be no new
        // send_in_app_events request and no event beyond purchase, so neither "first" nor "second"
        // was recorded.
        Thread.sleep(500)
        assertEquals(before, server.requests("/api/mobile/v2/general/send_in_app_events").size)
        assertEquals(listOf("purchase"), server.user("bob").events)
    }
}
