/*
 * Builds the device-data channel information along the same path the authentication parameters
 * use, then checks it by decrypting with the test's own directory server key. build wires a
 * session, a BouncyCastleProvider and a Retrofit HTTP service into AuthenticationSecurityProvider,
 * and prepares and validates it. It then gives EncryptorConfigurer the SDK's public key and an
 * encryptor for the server key before building. The RSA and EC tests decrypt the resulting JWE
 * back into the same DeviceData, and the third test checks that building with no encryptor throws
 * IllegalStateException.
 */
package com.garvatro.threedsobfuscation

import android.app.Application
import com.garvatro.sessions.data.mapper.KeyMapper
import com.garvatro.threeds.domain.model.ChannelDataBuilder
import com.google.gson.Gson
import com.nimbusds.jose.JWEObject
import com.nimbusds.jose.crypto.ECDHDecrypter
import com.nimbusds.jose.crypto.RSADecrypter
import com.nimbusds.jose.jwk.Curve
import com.nimbusds.jose.jwk.ECKey
import com.nimbusds.jose.jwk.KeyUse
import com.nimbusds.jose.jwk.gen.ECKeyGenerator
import com.nimbusds.jose.jwk.gen.RSAKeyGenerator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.spongycastle.jce.provider.BouncyCastleProvider
import retrofit2.Retrofit
import java.util.UUID

/**
 * What authenticationRequestParameters does below the hidden parts: the SDK's ephemeral key and
 * the device data encrypted to the directory server's key, which the test makes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceDataEncryptionTest {

    /**
     * A fixed input whose round trip through encryption and Gson the tests compare for equality.
     */
    private val deviceData = DeviceData(mapOf("C001" to "Android"), mapOf("C002" to "RE01"), emptyList(), "1.4")

    private fun build(dsPublicJwk: String, dsId: String): TransactionInfo {
        val session = AuthenticationSession(SdkConfig("m", "s", "t"), UUID.randomUUID(), UUID.randomUUID(), "2.2.0", 5, "ref")
        val provider = BouncyCastleProvider()
        // Retrofit needs a valid base URL in order to build; the resulting service is only passed
        // into the security provider.
        val http = Retrofit.Builder().baseUrl("http://localhost/").build().create(HttpPostService::class.java)
        val security = AuthenticationSecurityProvider(
            session, ResponseModifier(), AuthRequestProvider(session), AuthSecurityChecker(provider), http, Gson(), provider
        )
        val builder = ChannelDataBuilder({ deviceData }, Gson()).withAuthenticationParameters(session.channelParameters)
        // The security provider is prepared and validated before its key generator and encrypt are
        // used, and this order is kept here.
        security.prepare()
        security.validate()
        // KeyMapper parses the JWK string into a public key, and encrypt pairs that key with dsId,
        // which the RSA test later finds as the JWE header's key ID.
        EncryptorConfigurer(builder).invoke(
            security.keyGenerator.publicKey(),
            security.encrypt(KeyMapper().toPublicKey(dsPublicJwk), dsId)
        )
        return builder.build()
    }

    @Test
    fun deviceDataIsEncryptedToAnRsaDirectoryServerKey() {
        val dsKey = RSAKeyGenerator(2048).keyUse(KeyUse.ENCRYPTION).generate()
        val info = build(dsKey.toPublicJWK().toJSONString(), "A000000003")

        // The built info holds the JWE compact string in description and the SDK key's JWK in
        // name, which is where the assertions read them.
        val jwe = JWEObject.parse(info.description)
        assertEquals("A000000003", jwe.header.keyID)
        // Decrypting with the private half of the test's key shows that the payload was encrypted
        // to that key.
        jwe.decrypt(RSADecrypter(dsKey))
        assertEquals(deviceData, Gson().fromJson(jwe.payload.toString(), DeviceData::class.java))
        // The SDK's ephemeral key goes along as a public EC JWK only.
        val sdkKey = ECKey.parse(info.name)
        assertEquals(Curve.P_256, sdkKey.curve)
        assertFalse(sdkKey.isPrivate)
    }

    @Test
    fun deviceDataIsEncryptedToAnEcDirectoryServerKey() {
        // A P-256 EC server key takes the ECDH path. Only decryption is checked here, not the key
        // ID or the SDK key.
        val dsKey = ECKeyGenerator(Curve.P_256).generate()
        val info = build(dsKey.toPublicJWK().toJSONString(), "A000000004")

        val jwe = JWEObject.parse(info.description)
        jwe.decrypt(ECDHDecrypter(dsKey))
        assertEquals(deviceData, Gson().fromJson(jwe.payload.toString(), DeviceData::class.java))
    }

    @Test
    fun builderRefusesToBuildWithoutAnEncryptor() {
        val session = AuthenticationSession(SdkConfig("m", "s", "t"), UUID.randomUUID(), UUID.randomUUID(), "2.2.0", 5, "ref")
        val builder = ChannelDataBuilder({ deviceData }, Gson()).withAuthenticationParameters(session.channelParameters)
        // No encryptor has been configured on this builder, so build must throw, and assertEquals
        // on the class demands exactly IllegalStateException and not a subclass.
        val error = runCatching { builder.build() }.exceptionOrNull()
        assertEquals(IllegalStateException::class.java, error?.javaClass)
    }
}
