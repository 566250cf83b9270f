/*
 * Checks ACS signed content against each certificate in turn and stops at the first one that
 * works. For each certificate, acsValidator.computeDigest produces JSON, gson parses it into
 * AcsSignedContent, and acsEphemPubKey becomes an EC public key. The key is returned as a KeyInfo
 * keyed by the transaction id, with the ACS URL as alias. If every certificate fails, the result
 * is a Failure carrying the last recorded error. An empty certificate list skips verification and
 * yields a KeyInfo with null alias and key.
 */
package com.garvatro.threedsobfuscation

import com.google.gson.Gson
import com.nimbusds.jose.JOSEException
import java.security.cert.X509Certificate

class AcsSignedContentVerifier(
    private val acsValidator: DigestComputer,
    val gson: Gson,
) {

    @Throws(JOSEException::class)
    fun validateSignedContent(
        signedContent: String,
        transactionId: String,
        certificates: List<X509Certificate>,
    ): NetworkResult<List<KeyInfo>> {
        val keyInfos = mutableListOf<KeyInfo>()
        val exceptions = mutableListOf<ApiException>()
        when {
            // Only a non-empty list goes through verification.
            certificates.isEmpty().not() -> {
                // Only ApiException is caught here. Any other exception from computeDigest or
                // toECPublicKey leaves the whole method and reaches the caller.
                certificates.forEachIndexed { index, element ->
                    try {
                        val signedContentJson = acsValidator.computeDigest(signedContent, element)
                        val acsContent: AcsSignedContent = withErrorCode("ThreeDS2ProtocolError: 3506") {
                            gson.fromJson(signedContentJson, AcsSignedContent::class.java)
                        }
                        val acsUrl = acsContent.acsUrl
                        val key = acsContent.acsEphemPubKey
                            .toECPublicKey()
                        keyInfos.add(
                            KeyInfo(
                                keyId = transactionId,
                                alias = acsUrl,
                                publicKey = key,
                            ),
                        )
                        // This return leaves validateSignedContent itself, not just the inline
                        // forEachIndexed lambda, so later certificates are never tried and
                        // keyInfos holds exactly one entry.
                        return NetworkResult.Success(keyInfos)
                    } catch (apiException: ApiException) {
                        exceptions.run {
                            // The first failure is stored as is, and each later failure is wrapped
                            // in a 3564 error with that failure as cause. Example: three failing
                            // certificates give [e0, wrap(e1), wrap(e2)], so the Failure carries
                            // wrap(e2).
                            if (size > 0) {
                                add(
                                    ApiException(
                                        "ThreeDS2ProtocolError:3564",
                                        "JWS: Could not verify ACS signed content with list of DS root certificates",
                                        apiException,
                                    ),
                                )
                            } else {
                                add(apiException)
                            }
                        }
                        // The last certificate failed too: report the most recent error.
                        if (certificates.lastIndex == index) {
                            return NetworkResult.Failure(exceptions[exceptions.lastIndex])
                        }
                    }
                }
            }
            else -> keyInfos.add(
                KeyInfo(
                    keyId = transactionId,
                    alias = null,
                    publicKey = null,
                ),
            )
        }
        // Reached only with an empty certificate list, because a non-empty list always returns or
        // throws inside the loop.
        return NetworkResult.Success(keyInfos)
    }
}
