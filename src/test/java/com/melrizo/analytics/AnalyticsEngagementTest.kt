/*
 * A single end-to-end test of Analytics with the engagement SDK talking to a local marketing
 * server. It starts the manifest's content providers and the SDK, adds one feed item, signs a
 * number in and builds Analytics. It then waits for the server to see one session for that number
 * and for user updates to be stored locally, runs the sync job by hand, and waits for the
 * ISOCountryCode attribute to arrive. Finally, the feed fetched through Analytics must hold only
 * the item that was added. tearDown stops the server and resets the SDK.
 */
package com.melrizo.analytics

import android.app.Application
import com.melrizo.Backend
import com.melrizo.startManifestProviders
import com.melrizo.analytics.models.EventAttributeConfig
import com.melrizo.analytics.module_interface.Analytics
import com.obvora.MarketingSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import marketing.MarketingServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// Its own sandbox: the engagement SDK starts once per sandbox (see PulsateInboxTest).
@Config(application = Application::class, instrumentedPackages = ["com.obvora.sandbox.analytics"])
class AnalyticsEngagementTest {
    @get:Rule
    val backend = Backend()
    /**
     * This is started when the test instance is constructed, which is before the Backend rule's
     * before runs.
     */
    private val marketing = MarketingServer.start(0)

    @After
    fun tearDown() {
        marketing.stop()
        MarketingSdk.reset()
    }

    /** One test: the engagement SDK starts once per sandbox (see PulsateSessionTest). */
    @Test
    fun theUsersSessionAttributesAndFeedGoThroughTheEngagementSdk() {
        startManifestProviders()
        MarketingSdk.start(marketing)
        marketing.addFeedItem("""{"guid":"t1","type":"talk","subject":"Welcome"}""")
        val session = runBlocking { backend.signIn("447700900444") }
        val analytics = Analytics(session.authRetrofit!!, RuntimeEnvironment.getApplication(), backend.core, session, EventAttributeConfig())

        MarketingSdk.await("the session for the number") { marketing.user("447700900444")?.sessions == 1 }
        MarketingSdk.await("the attributes stored") {
            // Reads the SDK's own stored user updates; once this is non-empty, the attributes set
            // through Analytics have reached the SDK.
            runBlocking { com.obvora.internal.PulsateProvider.getDI().userUseCases().getUserUpdates().isNotEmpty() }
        }
        // The job is run directly instead of waiting for its schedule, so the stored updates are
        // sent now.
        MarketingSdk.runPeriodicJob("PULSATE_SYNC_EVENT_JOB")
        MarketingSdk.await("users/update") { marketing.user("447700900444").attributes.containsKey("ISOCountryCode") }
        // GB comes from the uk Country that Backend.signIn logs in with.
        assertEquals("GB", marketing.user("447700900444").attributes["ISOCountryCode"])

        // The feed is fetched on an IO thread while MarketingSdk.await keeps the test thread busy,
        // and it is awaited only once it has completed.
        val feed = CoroutineScope(Dispatchers.IO).async { analytics.getPulsateFeed() }
        MarketingSdk.await("the feed") { feed.isCompleted }
        assertEquals(listOf("t1"), runBlocking { feed.await() }!!.map { it.guid })
    }
}
