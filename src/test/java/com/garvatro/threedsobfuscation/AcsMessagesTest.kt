/*
 * Checks the ACS message handling that the challenge flow depends on. The signed-content verifier
 * accepts content that any directory root verifies and returns the ACS key. Message parameters
 * without name, id or data hash are equal. The call wrappers turn a refused connection, a cloned
 * call and a chunked error body into their typed results. The ACS endpoint is a bare Retrofit
 * interface, either against a MockWebServer or against a local port with nothing listening.
 */
package com.garvatro.threedsobfuscation

import com.google.gson.Gson
import com.nimbusds.jose.jwk.Curve
import com.nimbusds.jose.jwk.gen.ECKeyGenerator
import java.net.ServerSocket
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Base64
import okhttp3.ResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Call
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.http.GET

/** The ACS message rules the challenge flow rests on: signed content, message parameters and its calls. */
class AcsMessagesTest {

    private interface Acs {
        @GET("challenge")
        fun challenge(): Call<ResponseBody>
    }

    private fun acs(baseUrl: String) = Retrofit.Builder().baseUrl(baseUrl).build().create(Acs::class.java)

    /**
     * The body converter returns the raw body text, so the Success values can be compared with the
     * queued strings.
     */
    private val text = Converter<ResponseBody, String> { it.string() }

    /**
     * Parses DS_ROOT as a base64-encoded X.509 certificate. Each call returns a new object.
     */
    private fun root(): X509Certificate = CertificateFactory.getInstance("X.509")
        .generateCertificate(Base64.getDecoder().decode(DS_ROOT).inputStream()) as X509Certificate

    @Test
    fun signedContentThatAnEarlierRootVerifiesKeepsTheAcsKey() {
        val acsKey = ECKeyGenerator(Curve.P_256).generate().toPublicJWK()
        val content = """{"acsURL":"https://acs.example/challenge","acsEphemPubKey":${acsKey.toJSONString()}}"""
        // The same certificate is parsed twice into two distinct objects. The stub verifier tells
        // them apart by identity (===), not by equality.
        val roots = listOf(root(), root())
        // The first root verifies the content, the last one doesn't.
        val verifier = AcsSignedContentVerifier({ _, root ->
            if (root === roots[0]) content else throw ApiException("ThreeDS2ProtocolError: 3506")
        }, Gson())

        // Even though the second root throws, the result is a Success. It holds one key: the alias
        // is the content's acsURL and the public key is acsEphemPubKey.
        val result = verifier.validateSignedContent("signed", "transaction-1", roots)

        assertTrue(result is NetworkResult.Success)
        val key = (result as NetworkResult.Success).value.single()
        assertEquals("https://acs.example/challenge", key.alias)
        assertEquals(acsKey.toECPublicKey(), key.publicKey)
    }

    @Test
    fun parametersWithoutNameIdOrDataHashAndCompareAlike() {
        // Two default Parameter instances are equal, so the set keeps only one of them.
        assertEquals(1, setOf(Parameter(), Parameter()).size)
    }

    @Test
    fun aLostConnectionIsANetworkFailure() {
        // The socket is closed right after the port is read, so connecting to that port is
        // refused.
        val port = ServerSocket(0).use { it.localPort }
        val body = ResponseConverterCall(acs("http://127.0.0.1:$port/").challenge(), text).execute().body()
        // The assertion message is the class name of whatever result came back instead.
        assertTrue(body!!::class.simpleName, body is ChallengeMessages.NetworkFailure)
    }

    @Test
    fun aClonedCallIsSentAgain() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("first"))
            server.enqueue(MockResponse().setBody("second"))
            val call = ResponseConverterCall(acs(server.url("/").toString()).challenge(), text)
            assertEquals("first", (call.execute().body() as ChallengeMessages.Success<*>).value)
            // clone() sends a new request rather than replaying the first one, so it receives the
            // second queued body.
            assertEquals("second", (call.clone().execute().body() as ChallengeMessages.Success<*>).value)
        }
    }

    @Test
    fun aChunkedErrorBodyIsKept() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setResponseCode(400).setChunkedBody("""{"error_type":"invalid_session"}""", 8))
            val errorBody = Converter<ResponseBody, ErrorResponse> { Gson().fromJson(it.charStream(), ErrorResponse::class.java) }
            val result = UnitResponseCall(acs(server.url("/").toString()).challenge(), errorBody).execute().body()
            // A 400 response becomes a ServerError whose body is the parsed error_type.
            assertEquals("invalid_session", (result as HttpResult.ServerError).body?.errorType)
        }
    }

    private companion object {
        const val DS_ROOT = "MIIBeTCCAR+gAwIBAgIUAJO198agNOtrgdGBNOdohRvvRaEwCgYIKoZIzj0EAwIwEjEQMA4GA1UEAwwHRFMgcm9vdDAeFw0yNjEyMTgwMDQyMjNaFw0zNjEyMTUwMDQyMjNaMBIxEDAOBgNVBAMMB0RTIHJvb3QwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAARbqSemo2xByCJRvZotIvk/ZLb4VQOmxxuRmkQA/tFEZxVvecWirVQ53LPQwZgy609ShUnx7cGtR6r5our4C1kQo1MwUTAdBgNVHQ4EFgQU3X4tSSi+1Yk0rgps6JzOiHcBaTMwHwYDVR0jBBgwFoAU3X4tSSi+1Yk0rgps6JzOiHcBaTMwDwYDVR0TAQH/BAUwAwEB/zAKBggqhkjOPQQDAgNIADBFAiEA6QcTZfVgRBhmatAeWxtzrzaV/UminaAVcjlZyyQyLMsCIH1lLonXF20UKHeaYziIVS8MCyAQ4ac315gjZzqIYhgF"
    }
}
