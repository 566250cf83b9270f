package com.melrizo.analytics

import android.app.Application
import com.melrizo.Backend
import com.melrizo.startManifestProviders
import com.melrizo.analytics.models.EventAttributeConfig
import com.melrizo.analytics.models.EventAttributeMask
import com.melrizo.analytics.module_interface.Analytics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTest {
    @get:Rule
    val backend = Backend()

    @Before
    fun startEngagementSdk() {
        startManifestProviders()
    }

    private suspend fun analytics(config: EventAttributeConfig): Analytics {
        val session = backend.signIn("447700900333")
        Analytics.appStartInit(RuntimeEnvironment.getApplication(), "YOUR_ANALYTICS_DEV_KEY", backend.core)
        return Analytics(session.authRetrofit!!, RuntimeEnvironment.getApplication(), backend.core, session, config)
    }

    @Test
    fun configComesFromTheBackEndAndUpdatesAreStoredThere() = runBlocking {
        val analytics = analytics(EventAttributeConfig())
        assertEquals("false", withTimeout(10_000) { analytics.analyticsConfigFlow().first() }.marketingPreferences)

        assertTrue(analytics.updateMarketingOptIn(true))
        assertTrue(analytics.updateEmail("someone@example.org"))
        val stored = withTimeout(10_000) { analytics.analyticsConfigFlow().first { it.email == "someone@example.org" } }
        assertEquals("true", stored.marketingPreferences)
    }

    @Test
    fun aMaskedAttributeIsNotSent() = runBlocking {
        val analytics = analytics(EventAttributeConfig().disable(EventAttributeMask.ATTR_EMAIL_MASK))
        // The update re-emits the loaded config only: wait for it to load.
        withTimeout(10_000) { analytics.analyticsConfigFlow().first() }
        assertFalse(analytics.updateEmail("someone@example.org"))
        assertTrue(analytics.updateMarketingOptIn(true))
        assertEquals("", withTimeout(10_000) { analytics.analyticsConfigFlow().first { it.marketingPreferences == "true" } }.email)
    }
}
