package com.garvatro.sessions.data.mapper

import com.nimbusds.jose.jwk.AsymmetricJWK
import com.nimbusds.jose.jwk.JWK
import java.io.ByteArrayInputStream
import java.security.KeyFactory
import java.security.PublicKey
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.spec.X509EncodedKeySpec
import java.util.Base64

/** Turns the keys and certificates the servers send as text into key objects. */
class KeyMapper {

    /** A public key given as a JWK or as a Base64 X.509 encoded key. */
    fun toPublicKey(encoded: String): PublicKey {
        val text = encoded.trim()
        if (text.startsWith("{")) {
            return (JWK.parse(text) as AsymmetricJWK).toPublicKey()
        }
        val spec = X509EncodedKeySpec(Base64.getMimeDecoder().decode(text))
        return try {
            KeyFactory.getInstance("EC").generatePublic(spec)
        } catch (e: Exception) {
            KeyFactory.getInstance("RSA").generatePublic(spec)
        }
    }

    /** Base64 DER (or PEM) certificates. */
    fun map(certificates: List<String>): List<X509Certificate> {
        val factory = CertificateFactory.getInstance("X.509")
        return certificates.filter { it.isNotBlank() }.map { certificate ->
            val body = certificate.replace(Regex("-----[A-Z ]+-----"), "")
            factory.generateCertificate(ByteArrayInputStream(Base64.getMimeDecoder().decode(body))) as X509Certificate
        }
    }

    /** Certificates named in a session by their (Base64) content. */
    fun mapKeyIds(keyIds: List<String>): List<X509Certificate> = map(keyIds)
}
