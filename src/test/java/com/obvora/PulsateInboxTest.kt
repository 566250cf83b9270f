/*
 * Holds shared test helpers and one end-to-end inbox test. The helpers build the JSON of feed
 * cards, talks and thread messages that the test server hands out, read the shown texts and window
 * bounds of views, and start a session; the other test classes here use them too. The test fills
 * the server, starts a session and opens the inbox through the feed manager. It then walks from
 * the feed into a talk thread, delivers a push for that thread, goes back and archives a card,
 * checking both the screen and the server's requests at each step.
 */
package com.obvora

import android.app.Application
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.obvora.external.pulsate.listener.IPulsateRequestListener
import com.obvora.external.pulsate.listener.IPulsateValueListener
import com.obvora.external.pulsate.manager.IPulsateManager
import com.obvora.internal.features.feed.PulsateInboxActivity
import com.obvora.internal.features.feed.feed.model.PulsateFeedState
import com.obvora.internal.features.fcm.receiver.PulsateFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The texts shown under a view, depth first. */
fun texts(v: View): List<String> =
    if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else if (v is TextView && v.isShown) listOf(v.text.toString()) else emptyList()

/**
 * Seconds since the epoch, read anew on each access. The JSON helpers take timestamps in these
 * units, so now - 60 means one minute before the call.
 */
val now get() = System.currentTimeMillis() / 1000

/**
 * A feed card whose guid doubles as its campaign guid. Its button's destination_type is card_back,
 * and its back reads "Back of " plus the headline, which the push test waits for.
 */
fun card(guid: String, headline: String, at: Long) = """{"type":"card","guid":"$guid","campaign_guid":"$guid","last_interaction_at":$at,
    "user_messages_unread":0,"is_campaign_unread":true,
    "front":[{"type":"headline","position":0,"attrs":[{"text":"$headline"}]},
             {"type":"call_to_action","position":1,"attrs":[{"label":"Details","destination":"","destination_type":"card_back"}]}],
    "back":[{"type":"text","position":0,"attrs":[{"text":"Back of $headline"}]}]}"""

/**
 * A talk with one unread message, whose last message is [message], sent by the admin at [at].
 */
fun talk(guid: String, message: String, at: Long) = """{"type":"talk","guid":"$guid","subject":"Support","last_interaction_at":$at,
    "user_messages_unread":1,"admin":{"name":"Ann","job_title":"Host"},"user":{"fullname":"Bob"},
    "last_messages":[{"content":"$message","created_at":$at,"sender":"admin"}]}"""

/**
 * A thread message from the admin; the inbox test tells it from a userMessage by the side its
 * bubble sits on.
 */
fun adminMessage(id: String, content: String, at: Long) =
    """{"id":"$id","content":"$content","created_at":$at,"sender":"admin","admin":{"name":"Ann","job_title":"Host"}}"""

/**
 * A thread message from the user; it differs from adminMessage only in its sender and its user
 * block.
 */
fun userMessage(id: String, content: String, at: Long) =
    """{"id":"$id","content":"$content","created_at":$at,"sender":"user","user":{"fullname":"Bob","avatar":"anony"}}"""

/** Where [v] is drawn in its window. */
fun boundsOf(v: View): Rect {
    // Uses window coordinates, so rects of views under different parents compare: a view at (10,
    // 20) sized 30 by 40 gives Rect(10, 20, 40, 60).
    val at = IntArray(2).also { v.getLocationInWindow(it) }
    return Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)
}

/** The shown text view under [root] that reads [text]. */
fun viewWithText(root: View, text: String): TextView? = when {
    // A text view matches only when it is shown and its text equals [text] exactly. The search
    // goes depth first, returns the first match, and gives null when nothing matches.
    root is TextView -> root.takeIf { it.isShown && it.text.toString() == text }
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
    else -> null
}

/** Starts a session for [alias] and waits for its answer. */
fun IPulsateManager.startSession(alias: String) {
    // Both are set only from the listener. The wait ends on either one, and the assert then fails
    // with the error in its message if onError came first.
    var ok = false
    var error: Throwable? = null
    getIPulsateSessionManager().startPulsateSessionForAlias(alias, object : IPulsateRequestListener {
        override fun onSuccess() { ok = true }
        override fun onError(e: Throwable) { error = e }
    })
    MarketingSdk.await("session start") { ok || error != null }
    assertTrue("session start failed: $error", ok)
}

/**
 * The SDK keeps static state (its database, Rx schedulers) that a second start in one sandbox
 * would share: each test class that starts it gets a sandbox of its own through an instrumented
 * package of its own (nothing lives there), and starts it once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.obvora.sandbox.inbox"])
class PulsateInboxTest {
    @get:Rule
    val sdk = FreshSdk(withServer = true)
    private val server get() = sdk.server
    private val pulsate get() = sdk.pulsate


    /**
     * showFeed only asks for the inbox to be started. Its intent is therefore taken from the
     * application's started activities, and the activity is built from that intent by hand.
     */
    private fun openInbox(): PulsateInboxActivity {
        pulsate.getIPulsateFeedManager().showFeed()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(PulsateInboxActivity::class.java, intent).setup().get()
    }

    @Test
    fun inboxShowsTheFeedOpensAThreadThatReceivesANewMessageAndArchivesACard() {
        server.addFeedItem(card("card-1", "Summer offer", now - 60))
        server.addFeedItem(talk("talk-1", "Hi Bob", now - 30))
        server.addThreadMessage("talk-1", userMessage("m0", "Refund?", now - 40))
        server.addThreadMessage("talk-1", adminMessage("m1", "Hi Bob", now - 30))
        pulsate.startSession("alice")

        val inbox = openInbox()
        val list = inbox.findViewById<RecyclerView>(R.id.aic_recycler_view)
        // Waits until the list shows both the talk's last message and the card's headline.
        MarketingSdk.await("the feed") { texts(list).containsAll(listOf("Hi Bob", "Summer offer")) }

        // The talk thread opens from its reply button and shows the thread's messages.
        list.findViewById<View>(R.id.btn_reply).performClick()
        // The thread counts as open once its message text is anywhere in the window and the server
        // has seen a get_messages request.
        MarketingSdk.await("the thread") { "Hi Bob" in texts(inbox.window.decorView) && server.requests("/api/mobile/v2/messages/get_messages").isNotEmpty() }
        // The back and send controls show their words on them.
        for (control in listOf(inbox.findViewById<View>(R.id.toolbar_back_button), inbox.findViewById(R.id.send_btn))) {
            // Each control's content description must also appear as a shown text that lies wholly
            // inside the control's bounds.
            val word = viewWithText(inbox.window.decorView, control.contentDescription.toString())
            assertTrue("${control.contentDescription}", word != null && boundsOf(control).contains(boundsOf(word)))
        }
        // The user's bubble sits towards the end side, the admin's towards the start side, under it.
        val thread = inbox.findViewById<RecyclerView>(R.id.recycler_view)
        // The bubble is the text view's parent. The user message is older (now - 40 against now -
        // 30), so its bubble is expected above the admin's.
        val user = boundsOf(viewWithText(thread, "Refund?")!!.parent as View)
        val admin = boundsOf(viewWithText(thread, "Hi Bob")!!.parent as View)
        assertTrue("user $user, admin $admin", admin.left < user.left && admin.right < user.right && user.bottom <= admin.top)

        // A new admin message of the open thread arrives by push: the thread reloads instead of notifying.
        server.addThreadMessage("talk-1", adminMessage("m2", "Your refund is on its way", now))
        // The push names the open thread, talk-1, and carries the new message's text.
        Robolectric.buildService(PulsateFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("to").setData(mapOf(
                "sender" to "Pulsate", "tg" to "talk-1", "message" to "Your refund is on its way")).build())
        MarketingSdk.await("the new message") { "Your refund is on its way" in texts(inbox.window.decorView) }
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java)).allNotifications.size)

        // Back in the feed, the card's delete button archives it at the service and drops it from the list.
        inbox.onBackPressed()
        MarketingSdk.await("the feed again") { "Summer offer" in texts(inbox.window.decorView) }
        val feed = inbox.findViewById<RecyclerView>(R.id.aic_recycler_view)
        // The card's row is the first child of the list whose texts include its headline.
        val cardRow = (0 until feed.childCount).map { feed.getChildAt(it) }.first { "Summer offer" in texts(it) }
        cardRow.findViewById<View>(R.id.image_button_delete).performClick()
        MarketingSdk.await("the archive") { "Summer offer" !in texts(feed) }
        // single() also requires exactly one archive request, and its campaigns_guids array must
        // start with the card's guid.
        assertEquals("card-1", server.requests("/api/mobile/v2/general/archive").single().getAsJsonArray("campaigns_guids")[0].asString)
    }
}
