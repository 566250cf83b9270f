package com.melrizo.whitelabelng

import android.content.Intent
import android.os.Looper
import android.view.View
import backend.BackendServer
import com.melrizo.core.api.models.Country
import com.melrizo.startManifestProviders
import com.melrizo.whitelabelng.ui.calltype.ChangeCallTypeActivity
import com.melrizo.whitelabelng.ui.first.FirstActivity
import com.melrizo.whitelabelng.ui.getstarted.GetStartedActivity
import com.melrizo.whitelabelng.ui.marketing.MarketingOptInActivity
import com.melrizo.whitelabelng.ui.modulesetup.ModuleSetupActivity
import com.melrizo.whitelabelng.ui.navigation.NavActivity
import com.melrizo.whitelabelng.ui.utils.Utils
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start as the host runs it (ApplicationWL, then the launcher FirstActivity) against the
 * back-end stand-in: a new user reaches GetStartedActivity; a stored session goes through
 * ModuleSetupActivity, the marketing opt-in and the call-type screen to NavActivity.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        lateinit var server: BackendServer
        @BeforeClass @JvmStatic fun up() { server = BackendServer.start(0); System.setProperty("app.baseUrl", server.baseUrl()) }
        @AfterClass @JvmStatic fun down() = server.stop()
    }

    private fun next(from: android.app.Activity): Intent = shadowOf(from).nextStartedActivity

    @Test
    fun newUserGoesToGetStarted() {
        val first = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        val next = next(first)
        assertEquals(GetStartedActivity::class.java.name, next.component?.className)
        Robolectric.buildActivity(GetStartedActivity::class.java, next).setup()
    }

    @Test
    fun storedSessionGoesThroughModuleSetupToNav() {
        startManifestProviders()
        val session = EntryPoints.get(RuntimeEnvironment.getApplication(), Utils.UtilsEPInterface::class.java).session()
        val uk = Country("GB", "United Kingdom", 44, "GBP")
        runBlocking {
            assertEquals(Pair(true, null), session.loginUser(uk, "447700900123"))
            assertEquals(Pair(true, null), session.verifyUser("447700900123", server.smsCode("447700900123"), uk))
        }
        var intent = next(Robolectric.buildActivity(FirstActivity::class.java).setup().get())
        assertEquals(ModuleSetupActivity::class.java.name, intent.component?.className)
        intent = next(Robolectric.buildActivity(ModuleSetupActivity::class.java, intent).setup().get())
        assertEquals(MarketingOptInActivity::class.java.name, intent.component?.className)
        val marketing = Robolectric.buildActivity(MarketingOptInActivity::class.java, intent).setup().get()
        marketing.findViewById<View>(R.id.btn_no_thanks).performClick()
        intent = next(marketing)
        assertEquals(ChangeCallTypeActivity::class.java.name, intent.component?.className)
        val callType = Robolectric.buildActivity(ChangeCallTypeActivity::class.java, intent).setup().get()
        // The call-type screen waits for the voice config from the back end, then shows Continue.
        var nav: Intent? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            callType.findViewById<View>(R.id.btn_continue)?.takeIf { it.isShown }?.performClick()
            nav = shadowOf(callType).nextStartedActivity
            if (nav != null) break
            Thread.sleep(100)
        }
        assertEquals(NavActivity::class.java.name, nav?.component?.className)
        Robolectric.buildActivity(NavActivity::class.java, nav).setup()
    }
}
