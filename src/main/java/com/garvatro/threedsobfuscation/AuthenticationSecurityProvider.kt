/*
 * Gathers the cryptography and transport of one authentication around a shared
 * AuthenticationSession. prepare stores the SDK's ephemeral key on the session, and KeyGenerator
 * asks the session for the public JWK JSON. encrypt builds the encoder of device data for a
 * directory server. execute assembles the challenge pipeline: a fresh AuthRequest serves as both
 * encoder and decoder of a ChallengeResponseMapper, which a ChallengeSubmitter uses to post to the
 * session's ACS.
 */
package com.garvatro.threedsobfuscation

import com.google.gson.Gson
import com.nimbusds.jose.EncryptionMethod
import com.nimbusds.jose.JWEAlgorithm
import com.nimbusds.jose.JWEHeader
import com.nimbusds.jose.JWEObject
import com.nimbusds.jose.Payload
import com.nimbusds.jose.crypto.ECDHEncrypter
import com.nimbusds.jose.crypto.RSAEncrypter
import com.nimbusds.jose.jwk.Curve
import com.nimbusds.jose.jwk.ECKey
import java.security.KeyPairGenerator
import java.security.Provider
import java.security.PublicKey
import java.security.interfaces.ECPrivateKey
import java.security.interfaces.ECPublicKey
import java.security.interfaces.RSAPublicKey
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaType

/**
 * The cryptography of one authentication: the SDK's ephemeral key pair, the encryption of the
 * device data to the directory server's key, and the session's challenge requests.
 */
internal class AuthenticationSecurityProvider(
    private val session: AuthenticationSession,
    val responseStore: ResponseModifier,
    val requestProvider: AuthRequestProvider,
    private val securityChecker: AuthSecurityChecker,
    val httpPostService: HttpPostService,
    val gson: Gson,
    private val provider: Provider,
) {

    /** The SDK's ephemeral public key. */
    inner class KeyGenerator {
        /** The public key as a JWK JSON object. */
        fun publicKey(): String = session.toPublicJwkJson()
    }

    /**
     * There is one KeyGenerator per instance, and being inner it reads this instance's session.
     */
    val keyGenerator = KeyGenerator()

    /** Makes the SDK's ephemeral EC (P-256) key pair for this session. */
    fun prepare() {
        val generator = KeyPairGenerator.getInstance("EC", provider)
        // The P-256 parameters come from Nimbus's Curve, so the JCA key matches the curve named in
        // the JWK built below.
        generator.initialize(Curve.P_256.toECParameterSpec())
        val keyPair = generator.generateKeyPair()
        // A random UUID becomes the key id, so each prepare call replaces the session's key with
        // one under a new id.
        session.sdkEphemeralKey = ECKey.Builder(Curve.P_256, keyPair.public as ECPublicKey)
            .privateKey(keyPair.private as ECPrivateKey)
            .keyID(UUID.randomUUID().toString())
            .build()
    }

    /** Checks the security provider; fails when the SDK's cryptography can't run. */
    fun validate() {
        // Besides checking, this may register the provider with the JCA.
        securityChecker.checkSecurity()
    }

    /**
     * An encoder of the device data for the directory server [directoryServerId]: a compact JWE
     * to its RSA key (RSA-OAEP-256, A128GCM) or EC key (ECDH-ES, A128CBC-HS256).
     */
    fun encrypt(dsPublicKey: PublicKey, directoryServerId: String): StringEncoder = StringEncoder { value ->
        val (header, encrypter) = when (dsPublicKey) {
            is RSAPublicKey -> JWEHeader.Builder(JWEAlgorithm.RSA_OAEP_256, EncryptionMethod.A128GCM)
                .keyID(directoryServerId).build() to RSAEncrypter(dsPublicKey)
            is ECPublicKey -> JWEHeader.Builder(JWEAlgorithm.ECDH_ES, EncryptionMethod.A128CBC_HS256)
                .keyID(directoryServerId).build() to ECDHEncrypter(dsPublicKey)
            else -> throw IllegalArgumentException(dsPublicKey.algorithm)
        }
        // Encrypts the value into a compact JWE serialisation that carries the directory server id
        // as its kid header. A key that is neither RSA nor EC fails with IllegalArgumentException
        // carrying the key's algorithm name.
        JWEObject(header, Payload(value)).apply { encrypt(encrypter) }.serialize()
    }

    /**
     * Runs [block] with a submitter of challenge messages to the session's ACS, each encrypted
     * with a fresh [AuthRequest] of the session.
     */
    suspend fun <T> execute(block: suspend (ChallengeSubmitter) -> T): T {
        // Builds a new AuthRequest for each execute call, using this class's provider.
        val request = requestProvider.create(provider)
        // Fails with IllegalStateException when the session has no ACS reference number, using the
        // ACS transaction id as the message.
        val url = checkNotNull(session.acsReferenceNumber) { session.acsTransactionId.toString() }
        // The same AuthRequest is passed twice, once as the encoder of requests and once as the
        // codec of replies.
        val mapper = ChallengeResponseMapper(session.sdkReferenceNumber, gson, request, request, responseStore)
        // Challenge bodies are posted with the JOSE media type in UTF-8.
        return block(ChallengeSubmitter(url, httpPostService, mapper, UnitResultHandler2(), "application/jose;charset=UTF-8".toMediaType()))
    }
}
