/*
 * Exercises ResultCallAdapterFactory with Retrofit suspend methods that return Result, both
 * against MockWebServer and against a hand-written okhttp3 call. Responses are enqueued and
 * consumed in call order, and the server started at construction is shut down after each test. The
 * tests fix how bodies become values, and how HTTP and transport failures become failed Results
 * carrying a message and a cause.
 */
package com.melrizo.core

import com.melrizo.core.api.exception.ResultCallAdapterFactory
import com.melrizo.core.api.models.Country
import com.melrizo.core.api.models.GetCountriesResponse
import java.io.IOException
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Timeout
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

    /**
     * One method's body is parsed by Gson into GetCountriesResponse. The other yields an org.json
     * JSONObject whose fields are read with getString.
     */
    interface Service {
        @GET("/public/countries")
        suspend fun countries(): Result<GetCountriesResponse>

        @POST("/json")
        suspend fun json(): Result<JSONObject>
    }

    /**
     * Started at construction because field initializers run in order, and the service field below
     * reads the server's URL.
     */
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
        // Three responses, served in call order: a JSON body, an empty 204 and a 500 with no body.
        server.enqueue(MockResponse().setBody("""{"id":"a1"}"""))
        server.enqueue(MockResponse().setResponseCode(204))
        server.enqueue(MockResponse().setResponseCode(500))

        assertEquals("a1", service.json().getOrThrow().getString("id"))
        // The 204 has no body, yet the Result is a success holding an empty JSONObject of length
        // 0.
        assertEquals(0, service.json().getOrThrow().length())
        // With no error body, the message is just "HTTP" and the code, and the cause is Retrofit's
        // HttpException carrying that code.
        val error = service.countries().exceptionOrNull()!!
        assertEquals("HTTP 500", error.message)
        assertEquals(500, (error.cause as HttpException).code())
    }

    /** A call whose answer comes before its enqueue returns, i.e. before the caller suspends. */
    private class Early(private val request: Request) : okhttp3.Call {
        /**
         * The callback runs on a new thread while enqueue sleeps for 100 ms, so the response
         * normally arrives before enqueue returns. The adapter must still resume the caller
         * exactly once.
         */
        override fun enqueue(responseCallback: okhttp3.Callback) {
            thread {
                // A 409 whose JSON body has a message field; that field is expected to become the
                // error's message.
                responseCallback.onResponse(this, okhttp3.Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                    .code(409).message("Conflict").body("""{"message":"taken"}""".toResponseBody()).build())
            }
            Thread.sleep(100)
        }
        override fun request() = request
        /**
         * Only enqueue and request are exercised; execute throws if it is ever called.
         */
        override fun execute() = throw UnsupportedOperationException()
        override fun cancel() = Unit
        override fun isExecuted() = true
        override fun isCanceled() = false
        override fun timeout() = Timeout.NONE
        override fun clone() = Early(request)
    }

    /**
     * Builds the same Service as the field above, but with a given call factory, so a test can
     * choose how calls behave.
     */
    private fun service(callFactory: okhttp3.Call.Factory) = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .callFactory(callFactory)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(ResultCallAdapterFactory())
        .build()
        .create(Service::class.java)

    @Test
    fun answersBeforeTheCallerSuspendsStayOneResult() = runBlocking {
        // The failed Result carries "taken" from the 409 body as its message.
        assertEquals("taken", service { Early(it) }.countries().exceptionOrNull()?.message)
        // Retrofit reports a call that can't even be made on the caller's own thread.
        val error = service { throw IOException("offline") }.countries().exceptionOrNull()
        assertTrue(error is IOException)
        assertEquals("offline", error!!.cause!!.message)
    }

    @Test
    fun noStoredCountryReadsAsNull() {
        // An empty stored string parses to null rather than throwing.
        assertNull(Country.fromJSON(""))
    }
}
