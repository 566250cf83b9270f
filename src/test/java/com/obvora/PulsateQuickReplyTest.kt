/*
 * Follows a quick reply to a talk notification. A push for a thread is delivered, and the
 * notification action that takes remote input is found. A typed reply is attached to that action's
 * intent and the receiver is called directly. The test then checks that the server got one
 * create_message request with the reply text and the thread's guid.
 */
package com.obvora

import android.app.Application
import android.app.NotificationManager
import android.os.Bundle
import androidx.core.app.RemoteInput
import com.google.firebase.messaging.RemoteMessage
import com.obvora.internal.features.fcm.receiver.PulsateFirebaseMessagingService
import com.obvora.internal.features.fcm.receiver.PulsateNotificationQuickReplyService
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A sandbox of its own, as PulsateInboxTest says. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.obvora.sandbox.reply"])
class PulsateQuickReplyTest {
    @get:Rule
    val sdk = FreshSdk(withServer = true)
    private val server get() = sdk.server
    private val pulsate get() = sdk.pulsate


    @Test
    fun aReplyTypedIntoATalkNotificationIsSentToItsThread() {
        server.addFeedItem(talk("talk-2", "How can we help?", now))
        pulsate.startSession("alice")
        val application = RuntimeEnvironment.getApplication()
        Robolectric.buildService(PulsateFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("to").setData(mapOf(
                "sender" to "Pulsate", "tg" to "talk-2", "message" to "How can we help?", "an" to "Ann")).build())
        val notification = shadowOf(application.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The reply action is the only action with remote inputs; single() fails if there are none
        // or several.
        val reply = notification.actions.single { it.remoteInputs != null }

        val intent = shadowOf(reply.actionIntent).savedIntent
        // The RemoteInput and the bundle use the same key, so the text is filed as that input's
        // result on the intent.
        RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder("key_text_reply").build()), intent,
            Bundle().apply { putCharSequence("key_text_reply", "My card was charged twice") })
        // Called by hand with the filled intent, the way the system would hand over a typed reply.
        PulsateNotificationQuickReplyService().onReceive(application, intent)
        MarketingSdk.await("the reply") { server.requests("/api/mobile/v2/messages/create_message").isNotEmpty() }
        val sent = server.requests("/api/mobile/v2/messages/create_message").single()
        assertEquals("My card was charged twice", sent.get("content").asString)
        assertEquals("talk-2", sent.get("talk_guid").asString)
    }
}
