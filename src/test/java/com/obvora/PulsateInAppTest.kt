package com.obvora

import android.app.Application
import android.view.ViewGroup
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

fun inApp(size: String, type: String) = """{"guid":"ia-$size","campaign_guid":"c-$size","type":"$type","size":"$size","position":"bottom","created_at":1,
    "front":[{"type":"admin_header_with_message","position":0,"attrs":[{"admin":{"name":"Ann","job_title":"Host"},"message":"A $size hello"}]},
             {"type":"headline","position":1,"attrs":[{"text":"Big news"}]},
             {"type":"call_to_action","position":2,"attrs":[{"label":"Open","order_number":"1","destination_type":"feed"}]}]}"""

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
        MarketingSdk.await("the big in-app") { shadowOf(application).latestPopupWindow?.isShowing == true }
        val big = shadowOf(application).latestPopupWindow
        val shown = texts(big.contentView)
        assertTrue(shown.toString(), shown.containsAll(listOf("A big hello", "Big news", "Open")))
        big.dismiss()

        server.setEventInApp("purchase", inApp("small", "corporate"))
        pulsate.getIPulsateUserManager().createEvent("purchase")
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        MarketingSdk.await("the small in-app") { "A small hello" in texts(content) }
    }
}
