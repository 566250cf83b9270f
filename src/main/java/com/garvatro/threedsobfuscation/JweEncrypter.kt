/*
 * Builds and opens the compact JWE messages of a challenge exchange, using a key derived on every
 * call from the ACS public key and the SDK key. sessionKey is a pure function of its inputs, so
 * encrypt and decrypt called with the same ACS key agree on one key for both directions of the
 * exchange.
 */
package com.garvatro.threedsobfuscation

import com.nimbusds.jose.EncryptionMethod
import com.nimbusds.jose.JWEAlgorithm
import com.nimbusds.jose.JWEHeader
import com.nimbusds.jose.JWEObject
import com.nimbusds.jose.Payload
import com.nimbusds.jose.crypto.DirectDecrypter
import com.nimbusds.jose.crypto.DirectEncrypter
import com.nimbusds.jose.crypto.impl.ConcatKDF
import com.nimbusds.jose.crypto.impl.ECDH
import com.nimbusds.jose.jwk.ECKey
import java.security.Provider
import java.security.interfaces.ECPublicKey
import javax.crypto.SecretKey

/**
 * Encrypts challenge messages for the ACS and decrypts its answers: the key is agreed (ECDH)
 * between the SDK's ephemeral key and the ACS's public key; messages are compact JWEs with it.
 */
internal class JweEncrypter(private val sdkKey: ECKey) {

    /**
     * ECDH yields the raw shared secret, and Concat KDF with SHA-256 stretches it to the 256 bits
     * that the A128CBC-HS256 header asks for; sdkKey must hold a private part for the agreement.
     */
    private fun sessionKey(acsPublicKey: ECPublicKey, provider: Provider?): SecretKey =
        ECDH.deriveSharedKey(
            JWEHeader.Builder(JWEAlgorithm.ECDH_ES, EncryptionMethod.A128CBC_HS256).build(),
            ECDH.deriveSharedSecret(acsPublicKey, sdkKey.toECPrivateKey(), provider),
            ConcatKDF("SHA-256")
        )

    fun encrypt(payload: String, acsPublicKey: ECPublicKey, keyId: String, provider: Provider?): String {
        val header = JWEHeader.Builder(JWEAlgorithm.DIR, EncryptionMethod.A128CBC_HS256).keyID(keyId).build()
        return JWEObject(header, Payload(payload))
            .apply { encrypt(DirectEncrypter(sessionKey(acsPublicKey, provider))) }
            .serialize()
    }

    fun decrypt(message: String, acsPublicKey: ECPublicKey, provider: Provider?): String =
        JWEObject.parse(message)
            .apply { decrypt(DirectDecrypter(sessionKey(acsPublicKey, provider))) }
            .payload.toString()
}
