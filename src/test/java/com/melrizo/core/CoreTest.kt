/*
 * Checks Core against the Backend rule's server: the country list, how the default country is
 * chosen, and the status pages that refreshCoreConfig loads. JUnit builds a new test instance per
 * test, so each test gets a fresh Backend rule.
 */
package com.melrizo.core

import android.app.Application
import com.melrizo.Backend
import com.melrizo.core.module_interface.Core
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreTest {

    @get:Rule
    val backend = Backend()

    @Test
    fun countriesAndTheDefaultCountryComeFromTheBackend() = runBlocking {
        val core = backend.core
        val countries = core.getListOfCountries()!!.getOrThrow().countries
        assertEquals(backend.uk, countries.first { it.code == "GB" })
        // prefixToString renders the numeric prefix with a leading plus, e.g. 353 becomes "+353".
        assertEquals("+353", countries.first { it.code == "IE" }.prefixToString())

        // The device's country first, then the hard default, then the first listed.
        Locale.setDefault(Locale("en", "US"))
        assertEquals("US", core.getDefaultCountry()?.code)
        Locale.setDefault(Locale("ja", "JP"))
        // With the device country JP, the GB default passed to Core is used instead.
        assertEquals("GB", core.getDefaultCountry()?.code)
        // ZZ as the default matches no listed country, so the first entry of the list is used.
        val noDefault = Core(RuntimeEnvironment.getApplication(), backend.server.baseUrl(),
            "app", "App", "1.0", "net", "tenant", "ZZ", "appId")
        assertEquals(countries[0], noDefault.getDefaultCountry())
    }

    @Test
    fun serviceStatusPointsAtTheBackendsPages() = runBlocking {
        backend.core.refreshCoreConfig("IE")
        // withTimeout fails the test after 30 seconds if coreConfigFlow never emits, instead of
        // hanging.
        val status = withTimeout(30_000) { backend.core.coreConfigFlow.first() }
        // The FAQ URL is passed as the failure message, so a mismatch shows the actual value.
        assertTrue(status.urlFaq, status.urlFaq.startsWith(backend.server.baseUrl()))
        assertEquals("+35320910200", status.customerServicesNumber)
    }
}
