package com.melrizo.core

import com.melrizo.core.api.exception.ResultCallAdapterFactory
import com.melrizo.core.api.models.Country
import com.melrizo.core.api.models.GetCountriesResponse
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.POST

class ResultCallAdapterFactoryTest {

    interface Service {
        @GET("/public/countries")
        suspend fun countries(): Result<GetCountriesResponse>

        @POST("/json")
        suspend fun json(): Result<JSONObject>
    }

    private val server = MockWebServer().apply { start() }
    private val service = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(ResultCallAdapterFactory())
        .build()
        .create(Service::class.java)

    @After
    fun stop() = server.shutdown()

    // Country lists, text bodies and servers' error messages are driven against the back-end
    // stand-in (CoreTest, SessionTest, MgmTest); these are the branches it doesn't reach.
    @Test
    fun jsonBodiesAndBodilessErrors() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"id":"a1"}"""))
        server.enqueue(MockResponse().setResponseCode(204))
        server.enqueue(MockResponse().setResponseCode(500))

        assertEquals("a1", service.json().getOrThrow().getString("id"))
        assertEquals(0, service.json().getOrThrow().length())
        val error = service.countries().exceptionOrNull()!!
        assertEquals("HTTP 500", error.message)
        assertEquals(500, (error.cause as HttpException).code())
    }

    @Test
    fun aFailureBeforeAnyRequestIsDeliveredAsAFailure() = runBlocking {
        // Retrofit reports a call that can't even be made at once, before the caller suspends.
        val offline = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .callFactory { throw IOException("offline") }
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .build()
            .create(Service::class.java)

        val error = offline.countries().exceptionOrNull()
        assertTrue(error is IOException)
        assertEquals("offline", error!!.cause!!.message)
    }

    @Test
    fun noStoredCountryReadsAsNull() {
        assertNull(Country.fromJSON(""))
    }
}
