/*
 * Checks referral bonuses in Mgm. A second user signs in on the first user's session and claims
 * the first user's code; only the first valid claim pays out and is reported to analytics. The
 * analytics dependency is a dynamic proxy that records the name of every method called on it.
 */
package com.melrizo.mgm

import android.app.Application
import com.melrizo.Backend
import com.melrizo.analytics_interface.AnalyticsInterface
import com.melrizo.mgm.module_interface.Mgm
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MgmTest {

    @get:Rule
    val backend = Backend()

    @Test
    fun aFriendsCodeIsClaimedOnce() = runBlocking {
        // The first sign-in is the referrer, whose service status supplies the referral code.
        val session = backend.signIn("447700900111")
        val referrer = Mgm(session.authRetrofit!!).getMgmServiceStatus()!!
        assertTrue(referrer.mgmRefereeBonusAvailable)

        // A second user on the same device claims the first one's code.
        backend.signIn("447700900222", session)
        // Method names called on the analytics proxy, in call order.
        val reported = mutableListOf<String>()
        // Each AnalyticsInterface call is recorded, and the handler returns Unit.
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsInterface::class.java)) { _, method, _ ->
            reported += method.name
        } as AnalyticsInterface
        val mgm = Mgm(session.authRetrofit!!, analytics)
        // An unknown code returns an empty string, as does the repeated claim below. Only the
        // first valid claim returns the credit message.
        assertEquals("", mgm.claimReferralBonus("NOSUCHCODE"))
        assertEquals("2.00 of credit added", mgm.claimReferralBonus(referrer.mgmReferralCode))
        assertEquals("", mgm.claimReferralBonus(referrer.mgmReferralCode))
        // Only the successful claim reaches analytics, as a single referralRegister call.
        assertEquals(listOf("referralRegister"), reported)
        // Once claimed, the referee bonus is no longer offered.
        assertFalse(mgm.refreshMgmServiceStatus()!!.mgmRefereeBonusAvailable)

        val event = mgm.getMgmUserEvents("REFEREE").single()
        assertEquals("447700900222", event.userId)
        // The event is tagged with Core's app name and tenant.
        assertEquals(backend.core.appName to backend.core.tenant, event.appId to event.tenantId)
    }
}
