/*
 * Drives the push path. Data messages are handed straight to a newly built messaging service, and
 * the posted notifications are read back from the shadow notification manager. One test follows a
 * card push from its notification tap, through the click activity, into the inbox at the card's
 * front and then its back. Another checks a push that names no card, talk or destination. The last
 * stores the same user action twice through the use cases and counts its occurrences.
 */
package com.obvora

import android.app.Application
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.obvora.internal.PulsateProvider
import com.obvora.internal.features.fcm.helper.PulsateNotificationClickActivity
import com.obvora.internal.features.fcm.receiver.PulsateFirebaseMessagingService
import com.obvora.internal.features.feed.PulsateInboxActivity
import com.obvora.internal.features.feed.card.PulsateCardFrontFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.obvora.sandbox.push"])
class PulsatePushTest {
    @get:Rule
    val sdk = FreshSdk(withServer = true)
    private val server get() = sdk.server
    private val pulsate get() = sdk.pulsate
    /**
     * A getter, so every read returns the notifications posted so far rather than a list captured
     * once.
     */
    private val notifications get() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Each delivery builds and creates a new service instance before handing it the message.
     */
    private fun deliver(data: Map<String, String>) =
        Robolectric.buildService(PulsateFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("to").setData(data).build())

    @Test
    fun cardPushIsANotificationWhoseTapOpensTheInboxAtTheCardAndOtherSendersAreIgnored() {
        server.addFeedItem(card("card-7", "Weekend deal", now))
        pulsate.startSession("alice")
        // A message from another sender is not the SDK's.
        deliver(mapOf("sender" to "Other", "cg" to "card-7", "message" to "Not ours"))
        // The next delivery carries the SDK's own sender value for the same card.
        assertEquals(0, notifications.size)

        deliver(mapOf("sender" to "Pulsate", "cg" to "card-7", "message" to "A deal for you", "title" to "Deal", "badge" to "1", "ea" to "0"))
        // android.text is the notification's body text extra, and it must equal the push's
        // message.
        assertEquals("A deal for you", notifications.single().extras.getString("android.text"))

        // The tap's intent is taken from the content PendingIntent and used to start the click
        // activity, which in turn starts the inbox.
        val tap = shadowOf(notifications.single().contentIntent).savedIntent
        Robolectric.buildActivity(PulsateNotificationClickActivity::class.java, tap).setup()
        val inboxIntent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PulsateInboxActivity::class.java.name, inboxIntent.component!!.className)
        // The inbox intent carries the screen to open and the card's guid as extras.
        assertEquals("CardFrontActivity", inboxIntent.getStringExtra("PULSATE_ACTIVITY_NAME"))
        assertEquals("card-7", inboxIntent.getStringExtra("PULSATE_GUID"))
        val inbox = Robolectric.buildActivity(PulsateInboxActivity::class.java, inboxIntent).setup().get()
        // The card counts as open once the nav host's primary navigation fragment is the card
        // front fragment.
        MarketingSdk.await("the card's front") {
            inbox.supportFragmentManager.findFragmentById(R.id.pulsate_nav_host_fragment)!!
                .childFragmentManager.primaryNavigationFragment is PulsateCardFrontFragment
        }
        assertTrue("Weekend deal" in texts(inbox.window.decorView))
        // Its headline shows, and its flip button sits under it, not over it.
        val headline = boundsOf(inbox.findViewById(R.id.item_text_header))
        val flip = boundsOf(inbox.findViewById(R.id.btn_card_one))
        // Both rects must be non-empty, and the headline's bottom must be no lower than the
        // button's top.
        assertTrue("headline $headline, button $flip", !headline.isEmpty && !flip.isEmpty && headline.bottom <= flip.top)

        // Its call-to-action turns it to the back.
        inbox.window.decorView.findViewById<android.view.View>(R.id.btn_card_one).performClick()
        MarketingSdk.await("the card's back") { "Back of Weekend deal" in texts(inbox.window.decorView) }
    }

    @Test
    fun aPushWithNoCardTalkOrDestinationKeyShowsNothing() {
        pulsate.startSession("alice")
        deliver(mapOf("sender" to "Pulsate", "message" to "Hello", "badge" to "1"))
        // This data has no cg key, unlike the card push, and no notification is posted.
        assertEquals(0, notifications.size)
    }

    @Test
    fun aRepeatedUserActionKeepsEveryOccurrence() {
        val useCases = PulsateProvider.getDI().userUseCases()
        // -1 marks that nothing has been counted yet, since zero occurrences would be a real
        // answer.
        var occurrences = -1
        // Off the main thread, whose looper the SDK's other work needs meanwhile.
        CoroutineScope(Dispatchers.IO).launch {
            // Both inserts use the same guid, action and type. single() fails if two entries exist
            // for the guid, so the check is that the second insert adds an occurrence to the one
            // entry.
            repeat(2) { useCases.insertUserAction("card-1", "card_front_button_click_one", "campaign", false) }
            occurrences = useCases.getUserActions().single { it.guid == "card-1" }.occurredAtArray.size
        }
        MarketingSdk.await("the actions stored") { occurrences >= 0 }
        assertEquals(2, occurrences)
    }
}
