/*
 * Holds one challenge exchange's key, provider and counters, and turns message strings both ways
 * through the JweEncrypter. encode encrypts toward the ACS public key, tagged with the ACS
 * transaction id. transform decrypts a reply with the same key and provider.
 */
package com.garvatro.threedsobfuscation

import java.security.Provider
import java.security.interfaces.ECPublicKey

/**
 * What one challenge exchange with the ACS needs: its key, the encrypter and the message
 * counters. It encodes the SDK's requests and decodes the ACS's answers.
 */
internal class AuthRequest(
    val acsPublicKey: ECPublicKey,
    val jweEncrypter: JweEncrypter,
    val messageVersion: String,
    val acsTransactionId: String,
    val attemptCount: Byte,
    val provider: Provider
) : StringEncoder, StringCodec {

    override fun encode(value: String): String = jweEncrypter.encrypt(value, acsPublicKey, acsTransactionId, provider)

    override fun transform(value: String): String = jweEncrypter.decrypt(value, acsPublicKey, provider)
}
