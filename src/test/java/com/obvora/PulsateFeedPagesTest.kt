/*
 * Checks that the feed comes in pages of ten, newest first. Eleven cards are put on the test
 * server and a session is started. Then pages 1 and 2 are fetched through the feed manager's
 * listener and their campaign guids are compared.
 */
package com.obvora

import android.app.Application
import com.obvora.external.pulsate.listener.IPulsateValueListener
import com.obvora.internal.data.model.feed.cards.PulsateFeedItemCard
import com.obvora.internal.features.feed.feed.model.PulsateFeedState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A sandbox of its own, as PulsateInboxTest says. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.obvora.sandbox.pages"])
class PulsateFeedPagesTest {
    @get:Rule
    val sdk = FreshSdk(withServer = true)
    private val server get() = sdk.server
    private val pulsate get() = sdk.pulsate


    /**
     * Hands back the state the listener delivered. onError rethrows, and the await's condition is
     * only that state was set, so the !! below holds once the await passes.
     */
    private fun page(n: Int): PulsateFeedState {
        var state: PulsateFeedState? = null
        pulsate.getIPulsateFeedManager().getFeed(n, object : IPulsateValueListener<PulsateFeedState> {
            override fun onSuccess(value: PulsateFeedState) { state = value }
            override fun onError(e: Throwable) = throw e
        })
        MarketingSdk.await("page $n") { state != null }
        return state!!
    }

    @Test
    fun theNextPageHoldsTheItemsAfterTheFirstTen() {
        // Card i is stamped now - 100 + i, so card-1 is the oldest (now - 99) and card-11 the
        // newest (now - 89). Page 1 should hold card-11 down to card-2, and page 2 only card-1.
        for (i in 1..11) server.addFeedItem(card("card-$i", "Offer $i", now - 100 + i))
        pulsate.startSession("alice")
        val first = page(1).mFeedItems.filterIsInstance<PulsateFeedItemCard>().map { it.campaignGuid }
        assertEquals((11 downTo 2).map { "card-$it" }, first)
        val next = page(2)
        assertEquals(listOf("card-1"), next.mFeedItems.filterIsInstance<PulsateFeedItemCard>().map { it.campaignGuid })
    }
}
