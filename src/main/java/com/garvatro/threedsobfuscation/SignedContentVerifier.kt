/*
 * Verifies a compact JWS sent as ACS signed content and returns its payload. computeDigest parses
 * the JWS and hands it to verifySignature. verifySignature reads the x5c certificate chain from
 * the header and, when enabled, validates that chain against the DS root certificate. It then
 * checks the signature with the first certificate's public key through the injected provider. The
 * shown failures are raised as ApiException with a ThreeDS2ProtocolError code.
 */
package com.garvatro.threedsobfuscation

import com.nimbusds.jose.JOSEException
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.JWSVerifier
import com.nimbusds.jose.crypto.ECDSAVerifier
import com.nimbusds.jose.crypto.RSASSAVerifier
import com.nimbusds.jose.util.Base64
import java.security.Provider
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.interfaces.ECPublicKey
import java.security.interfaces.RSAPublicKey

class SignedContentVerifier(
  private val provider: Provider,
  private val acsCertificateValidator: CertificateChainValidator,
  private val validateCertificateChain: Boolean
) : DigestComputer {

  /**
   * Uses the DS root as the only trust anchor and the first certificate as the one validated,
   * passing all later certificates as intermediates. For example, the chain [leaf, intA, intB]
   * validates leaf with [intA, intB] as intermediates.
   */
  private fun validateCertificate(
    dsRootCertificate: X509Certificate?,
    certs: List<X509Certificate>
  ) {
    val certificate1 = dsRootCertificate ?: throw ApiException(
      "ThreeDS2ProtocolError: 3505"
    )
    val trustedCertificates = listOf(certificate1)
    val intermediateCertificates = certs.drop(1)

    // Any failure held in the returned Result is rethrown unchanged.
    val result = acsCertificateValidator.validateChain(
      trustedCertificates,
      certs.first(),
      intermediateCertificates
    )

    (result as Result<*>).exceptionOrNull()?.let { throw it }
  }

  @Throws(ApiException::class)
  private fun verifySignature(
    jwsObject: JWSObject,
    dsRootCertificate: X509Certificate?
  ) {
    val certificates = parseCertificates(jwsObject.header.x509CertChain)
    // An absent or empty x5c header yields an empty list, so both cases end here.
    if (certificates.isEmpty()) {
      throw ApiException(
        "ThreeDS2ProtocolError: 3509",
        "JWT Header does not contain certificate data"
      )
    }

    // When the flag is false, the chain is not checked and the leaf key from the header is used
    // directly.
    if (validateCertificateChain) {
      validateCertificate(dsRootCertificate, certificates)
    }

    // The first x5c entry is the signing certificate, and its key type has to fit the algorithm
    // chosen below.
    val pk = certificates.first().publicKey

    val verifier: JWSVerifier = try {
      // PS256 and RS256 both take an RSA key, and ES256 takes an EC key.
      when (jwsObject.header.algorithm) {
        JWSAlgorithm.PS256,
        JWSAlgorithm.RS256 -> RSASSAVerifier(pk as RSAPublicKey)
        JWSAlgorithm.ES256 -> ECDSAVerifier(pk as ECPublicKey)
        else -> throw ApiException(
          "ThreeDS2ProtocolError: 3518",
          "Unsupported algorithm"
        )
      }
    } catch (e: JOSEException) {
      // Building a verifier can fail with JOSEException, for example when the key is one the
      // verifier cannot use.
      throw ApiException(
        "ThreeDS2ProtocolError: 3518",
        "Verification exception: ${e.message}",
        e
      )
    }
    // This has to be set before verify so the signature check runs on the injected JCA provider.
    verifier.jcaContext.provider = provider

    val verified: Boolean
    try {
      verified = jwsObject.verify(verifier)
    } catch (e: JOSEException) {
      throw ApiException(
        "ThreeDS2ProtocolError: 3518",
        "Verification exception: ${e.message}",
        e
      )
    }

    // A false result means a well-formed but mismatching signature, reported apart from the
    // exception paths above.
    if (!verified) {
      throw ApiException(
        "ThreeDS2ProtocolError: 3518",
        "JWS validation failed."
      )
    }
  }

  @Throws(ApiException::class)
  override fun computeDigest(
    stringSignedContent: String,
    dsRootCertificate: X509Certificate?
  ): String {
    if (stringSignedContent.isBase64Like()) {
      throw ApiException(
        "ThreeDS2ProtocolError: 3518",
        message = "JWS: ACS signed content is invalid due to paddings effect",
      )
    }

    val jwsObject = withErrorCode("ThreeDS2ProtocolError: 3507") {
      JWSObject.parse(stringSignedContent)
    }

    verifySignature(jwsObject, dsRootCertificate)
    // This is reached only after verifySignature returns without throwing, so only verified
    // content yields a payload.
    return jwsObject.payload.toString()
  }

  @Throws(ApiException::class)
  private fun parseCertificates(x5cList: List<Base64>?): List<X509Certificate> =
    if (!x5cList.isNullOrEmpty()) {
      withErrorCode("ThreeDS2ProtocolError: 3508") {
        val cf = CertificateFactory.getInstance("", provider)
        x5cList.map { x5c ->
          x5c.decode().inputStream().use {
            cf.generateCertificate(it) as X509Certificate
          }
        }
      }
    } else {
      emptyList()
    }
}
