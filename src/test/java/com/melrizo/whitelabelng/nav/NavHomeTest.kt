/*
 * Tests the home tab of a signed-in user. It checks that the balance shown follows host.backend,
 * that a pull to refresh reloads both balance and feed, that feed cards open their link or the
 * engagement SDK's own feed, and that add credit starts its screen. Each test signs in a distinct
 * number. The second rebuilds the SDK's static component for this test's Application, then feeds
 * cards straight into HomeViewModel's live data.
 */
package com.melrizo.whitelabelng.nav

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melrizo.idleUntil
import com.melrizo.whitelabelng.AppHost
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.ui.fragments.home.HomeFragment
import com.melrizo.whitelabelng.ui.fragments.home.HomeViewModel
import com.melrizo.whitelabelng.ui.navigation.NavActivity
import com.melrizo.whitelabelng.ui.payment.paymenttransaction.AddCreditActivity
import com.obvora.card as feedCard
import com.obvora.internal.PulsateProvider
import com.obvora.internal.dagger.component.DaggerPulsateDaggerComponent
import com.obvora.internal.dagger.module.PulsateAppContextModule
import com.obvora.internal.data.model.feed.cards.PulsateFeedItem
import com.obvora.internal.features.feed.PulsateInboxActivity
import com.obvora.internal.data.model.feed.cards.PulsateFeedItemCard
import com.obvora.internal.data.model.feed.cards.parts.PulsateCardFrontBack
import com.obvora.internal.data.model.feed.cards.parts.attrs.PulsateCardCallToActionAttrs
import com.obvora.internal.data.model.feed.cards.parts.attrs.PulsateCardHeadlineAttrs
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home tab of a signed-in user: the stand-in's balance, pull to refresh, feed cards, add credit. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class NavHomeTest {
    companion object {
        @get:ClassRule @JvmStatic val host = AppHost()
    }

    private fun text(nav: NavActivity, id: Int) = nav.findViewById<TextView>(id).text.toString()

    @Test
    fun balanceRefreshesOnPullAndAddCreditOpensItsScreen() {
        val nav = host.nav("447700900201")
        // The welcome credit (1.00) is the stand-in's balance once the first loads are done.
        idleUntil { text(nav, R.id.txt_balance) == "£1.00" }
        assertEquals("£1.00", text(nav, R.id.txt_balance))
        // A null adapter counts as zero cards.
        assertEquals(0, nav.findViewById<RecyclerView>(R.id.rcv_items).adapter?.itemCount ?: 0)

        // 1.00 plus 4.50 gives the £5.50 the refresh must show.
        host.backend.credit("447700900201", 4.5)
        // The pull also reloads the feed: the card put on the marketing stand-in shows.
        host.marketing.addFeedItem(feedCard("card-home", "Calls to Ghana from 2p", System.currentTimeMillis() / 1000))
        val swipe = nav.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // The refreshing state is set and the private listener is called directly, which is the
        // same call a swipe gesture ends in.
        swipe.isRefreshing = true
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .let { (it.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        idleUntil { text(nav, R.id.txt_balance) == "£5.50" }
        assertEquals("£5.50", text(nav, R.id.txt_balance))
        // The refresh indicator must be cleared once the reload completes.
        assertEquals(false, swipe.isRefreshing)
        val list = nav.findViewById<RecyclerView>(R.id.rcv_items)
        idleUntil { list.childCount == 1 }
        assertEquals("Calls to Ghana from 2p", list.getChildAt(0).findViewById<TextView>(R.id.card_title).text.toString())

        nav.findViewById<TextView>(R.id.btn_add_credit).performClick()
        assertEquals(AddCreditActivity::class.java.name, shadowOf(nav).nextStartedActivity.component?.className)
    }

    /**
     * Builds a feed card from a headline part and a call-to-action part. The action's type and
     * destination decide what a click opens.
     */
    private fun card(guid: String, title: String, type: String, destination: String) = PulsateFeedItemCard(
        guid, "inbox-$guid", "card", 0, 0, true, "campaign-$guid",
        listOf(
            PulsateCardFrontBack("headline", 0, listOf(PulsateCardHeadlineAttrs(title))),
            PulsateCardFrontBack("call_to_action", 1,
                listOf(PulsateCardCallToActionAttrs("0", "", "", "Go", type, "", "", destination, emptyList())))
        ),
        emptyList()
    )

    @Test
    fun feedCardsShowAndOpenTheirDeepLinkOrTheFeed() {
        // Each test has a new Application while the SDK's graph (static) keeps the first one's:
        // start the SDK afresh for this one, as a new process would.
        PulsateProvider.pulsateDaggerComponent = DaggerPulsateDaggerComponent.builder()
            .pulsateAppContextModule(PulsateAppContextModule(host.app)).build()
        val nav = host.nav("447700900202")
        val home = nav.supportFragmentManager.findFragmentById(R.id.fragment_container) as HomeFragment
        val list = nav.findViewById<RecyclerView>(R.id.rcv_items)
        // The engagement SDK's own (empty) feed comes first.
        idleUntil { list.adapter != null }
        // Taken from the application's ViewModelStore with the fragment's factory. The value set
        // below reaches the list the fragment shows.
        val model = ViewModelProvider(host.app as ViewModelStoreOwner, home.defaultViewModelProviderFactory)[HomeViewModel::class.java]
        (model.pulsateFeedData as MutableLiveData<List<PulsateFeedItem>>).value = listOf(
            card("1", "Cheap calls to Nigeria", "deeplink", "callingcard://topup"),
            card("2", "Read our news", "card", "card")
        )
        idleUntil { list.childCount == 2 }
        assertEquals("Cheap calls to Nigeria", list.getChildAt(0).findViewById<TextView>(R.id.card_title).text.toString())

        list.getChildAt(0).performClick()
        // A card of type deeplink starts an ACTION_VIEW intent with its destination as the data.
        val link = shadowOf(nav).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(Uri.parse("callingcard://topup"), link.data)

        list.getChildAt(1).performClick()
        // The feed is started from the application context, not from the activity, so it is read
        // from the application's shadow.
        val feed = shadowOf(host.app).nextStartedActivity
        // The engagement SDK's feed, opened at that card.
        assertEquals(PulsateInboxActivity::class.java.name, feed?.component?.className)
        // The extra carries the card's campaign id, so the feed opens at that card.
        assertEquals("campaign-2", feed?.getStringExtra("PULSATE_GUID"))
    }
}
