/*
 * Shows in-app messages over a Robolectric activity. A big message that comes with the session's
 * answer appears in the application's latest popup window, where its texts and layout are checked.
 * Once it is dismissed, a small message set for an event must appear inside the activity's content
 * view. The top-level helpers build the in-app JSON and measure views in window coordinates, so
 * views under different parents can be compared.
 */
package com.obvora

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Builds one in-app message whose guid, campaign guid and greeting all carry [size]. Its front has
 * a sender header, a headline and one button.
 */
fun inApp(size: String, type: String) = """{"guid":"ia-$size","campaign_guid":"c-$size","type":"$type","size":"$size","position":"bottom","created_at":1,
    "front":[{"type":"admin_header_with_message","position":0,"attrs":[{"admin":{"name":"Ann","job_title":"Host"},"message":"A $size hello"}]},
             {"type":"headline","position":1,"attrs":[{"text":"Big news"}]},
             {"type":"call_to_action","position":2,"attrs":[{"label":"Open","order_number":"1","destination_type":"feed"}]}]}"""

/**
 * The vertical position in the window, taken from the second of the two coordinates that
 * getLocationInWindow fills.
 */
fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
/**
 * A view at y 100 with height 40 gives 140; the layout checks compare this with the next view's
 * top.
 */
fun bottom(v: View) = top(v) + v.height

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.obvora.sandbox.inapp"])
class PulsateInAppTest {
    @get:Rule
    val sdk = FreshSdk(withServer = true)
    private val server get() = sdk.server
    private val pulsate get() = sdk.pulsate


    @Test
    fun bigInAppFromTheSessionAnswerThenASmallOneFromAnEventAnswer() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        server.addSessionInApp(inApp("big", "personal"))
        pulsate.startSession("alice")
        val application = RuntimeEnvironment.getApplication()
        // The big message is looked for as a popup window of the application, not inside the
        // activity's views.
        MarketingSdk.await("the big in-app") { shadowOf(application).latestPopupWindow?.isShowing == true }
        val big = shadowOf(application).latestPopupWindow
        val shown = texts(big.contentView)
        assertTrue(shown.toString(), shown.containsAll(listOf("A big hello", "Big news", "Open")))
        // Sender, greeting and headline each in a place of their own, top down; every button shown has its word.
        val (title, greeting, headline) = listOf(R.id.text_admin_title, R.id.text_message, R.id.item_text_header).map { big.contentView.findViewById<View>(it) }
        assertTrue(bottom(title) <= top(greeting) && bottom(greeting) <= top(headline) && greeting.height > 0)
        val buttons = listOf(R.id.button_inapp_one, R.id.button_inapp_two).map { big.contentView.findViewById<Button>(it) }
        assertTrue(buttons.filter { it.isShown }.all { it.text.isNotBlank() })
        big.dismiss()

        // The event's answer is set only after the big message is dismissed and right before the
        // event that should bring it.
        server.setEventInApp("purchase", inApp("small", "corporate"))
        pulsate.getIPulsateUserManager().createEvent("purchase")
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Unlike the big message, the small one is awaited among the activity's own content views.
        MarketingSdk.await("the small in-app") { "A small hello" in texts(content) }
    }
}
