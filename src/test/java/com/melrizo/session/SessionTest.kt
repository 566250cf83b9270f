package com.melrizo.session

import android.app.Application
import com.melrizo.core.api.models.Country
import com.melrizo.core.module_interface.Core
import com.melrizo.session.module_interface.Session
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionTest {

    private val server = MockWebServer().apply { start() }
    private val core = Core(RuntimeEnvironment.getApplication(), server.url("/").toString(),
        "app", "App", "1.0", "net", "tenant", "GB", "appId")
    private val uk = Country("GB", "United Kingdom", 44, "GBP")

    @After
    fun stop() = server.shutdown()

    @Test
    fun wrongCodeFailsThenRightCodeStoresTheSession() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"message":"Invalid code"}"""))
        server.enqueue(MockResponse().setBody("""{"token":"t1","isNewUser":true}"""))
        val session = Session(core)

        assertEquals(Pair(false, "HTTP 401 Client Error"), session.verifyUser("447700900123", "0000", uk))
        assertFalse(session.sessionExists())

        assertEquals(Pair(true, null), session.verifyUser("447700900123", "1234", uk))
        assertEquals("t1", session.token.token)
        assertEquals("447700900123", session.cli)
        assertEquals(uk, session.country)
        assertTrue(session.didJustRegisterFlag)
        assertTrue(session.userLoggedInData.first())
        assertEquals("/auth/verify/phoneNumber/447700900123/code/0000/country/GB", server.takeRequest().path)
    }

    @Test
    fun forbiddenRefreshesTheTokenAndRetriesOnce() = runBlocking {
        core.sharedPreferencesEditor.putString(Session.TOKEN_KEY, "old").putString(Session.CLI_KEY, "447700900123").commit()
        server.enqueue(MockResponse().setResponseCode(403))
        server.enqueue(MockResponse().setBody("""{"token":"new","isNewUser":false}"""))
        server.enqueue(MockResponse().setBody("deleted"))

        Session(core).deleteUser()

        val first = server.takeRequest()
        assertEquals("old", first.getHeader("Authorization"))
        val refresh = server.takeRequest()
        assertEquals("/auth/refresh/token/old", refresh.path)
        assertEquals("447700900123", refresh.getHeader("phone-number"))
        val retry = server.takeRequest()
        assertEquals("DELETE", retry.method)
        assertEquals("new", retry.getHeader("Authorization"))
    }
}
