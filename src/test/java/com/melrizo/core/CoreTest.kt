package com.melrizo.core

import android.app.Application
import com.melrizo.core.module_interface.Core
import java.util.Locale
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreTest {

    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    private fun countries(vararg codes: String) = MockResponse().setBody(
        """{"countries":[${codes.joinToString(",") { """{"code":"$it","name":"$it","prefix":1}""" }}]}"""
    )

    @Test
    fun defaultCountryIsTheDevicesThenTheHardDefaultThenTheFirst() = runBlocking {
        Locale.setDefault(Locale("en", "US"))
        val core = Core(RuntimeEnvironment.getApplication(), server.url("/").toString(),
            "app", "App", "1.0", "net", "tenant", "GB", "appId")
        server.enqueue(countries("FR", "US", "GB"))
        server.enqueue(countries("FR", "GB"))
        server.enqueue(countries("FR"))

        assertEquals("US", core.getDefaultCountry()?.code)
        assertEquals("GB", core.getDefaultCountry()?.code)
        assertEquals(listOf("FR"), core.getListOfCountries()?.getOrNull()?.countries?.map { it.code })
        // The fetched list is kept: no further request.
        assertEquals("FR", core.getDefaultCountry()?.code)
        assertEquals(3, server.requestCount)

        val request = server.takeRequest()
        assertEquals("/public/countries", request.path)
        assertEquals("app", request.getHeader("melrizo-appid"))
        assertEquals("tenant", request.getHeader("melrizo-tenantId"))
        assertEquals("EN", request.getHeader("accept-language"))
        assertEquals("net", request.getHeader("melrizo-mobile-network"))
    }
}
