/*
 * Checks with PKIX and the supplied provider that a leaf certificate chains, through the given
 * intermediates, to one of the trusted certificates. createPkixParameters turns the inputs into
 * builder parameters. validateChain builds a path with them and then validates that path with the
 * same parameters. Every exception is caught and returned as a failed Result carrying an
 * ApiException.
 */
package com.garvatro.threedsobfuscation

import java.security.Provider
import java.security.cert.CertPathBuilder
import java.security.cert.CertPathBuilderException
import java.security.cert.CertPathValidator
import java.security.cert.CertPathValidatorException
import java.security.cert.CertStore
import java.security.cert.CollectionCertStoreParameters
import java.security.cert.PKIXBuilderParameters
import java.security.cert.PKIXParameters
import java.security.cert.TrustAnchor
import java.security.cert.X509CertSelector
import java.security.cert.X509Certificate
import java.util.Date

class PkixCertificateChainValidator(
    private val provider: Provider
) : CertificateChainValidator {

    override fun validateChain(
        trustedCertificates: List<X509Certificate>,
        leafCertificate: X509Certificate,
        intermediateCertificates: List<X509Certificate>
    ): Result<Unit> =
        try {
            val pkixParameters = createPkixParameters(
                revocationDate = null,
                trustedCertificates,
                intermediateCertificates,
                leafCertificate
            )
            // The builder searches the cert store for a chain from the leaf to an anchor; e.g.
            // leaf L issued by I, which is issued by trusted root R, gives the path L, I, with R
            // as the anchor.
            val certPath = CertPathBuilder
                .getInstance("", provider)
                .build(pkixParameters)
                .certPath

            val certPathValidator = CertPathValidator
                .getInstance("", provider)
            certPathValidator.validate(certPath, pkixParameters)
            Result.success(Unit)
        } catch (e: Exception) {
            // Failures of path building or validation map to 3509; anything else, such as an empty
            // trusted list that PKIXBuilderParameters rejects, maps to 3510.
            val errorMessage = if (e is CertPathValidatorException || e is CertPathBuilderException) {
                ApiException(
                    errorCode = "ThreeDS2ProtocolError: 3509",
                    message = "Unable to establish Trust anchor for embedded certificates",
                    cause = e
                )
            } else {
                ApiException(
                    errorCode = "ThreeDS2ProtocolError: 3510",
                    cause = e
                )
            }

            Result.failure(errorMessage)
        }


    internal fun createPkixParameters(
        revocationDate: Date?,
        trustedCertificates: List<X509Certificate>,
        intermediateCertificates: List<X509Certificate>,
        leafCertificate: X509Certificate,
    ): PKIXParameters {

        // The anchors carry no name constraints (null).
        val trustAnchors: Set<TrustAnchor> = trustedCertificates
            .map { certificate: X509Certificate -> TrustAnchor(certificate, null) }.toSet()

        // The leaf goes into the store as well, so the builder can find the certificate that the
        // target selector asks for.
        val allTheCertificates: List<X509Certificate> =
            intermediateCertificates.plus(leafCertificate)

        val intermediates: CertStore = CertStore.getInstance(
            "Collection",
            CollectionCertStoreParameters(allTheCertificates),
            provider
        )

        // The selector fixes the end of the path to exactly this leaf.
        val targetConstraints = X509CertSelector().apply {
            this.certificate = leafCertificate
        }

        return PKIXBuilderParameters(
            trustAnchors,
            targetConstraints
        ).apply {
            addCertStore(intermediates)
            // revocationDate is not applied; a null date validates against the current time
            date = null
            isRevocationEnabled = false
        }
    }
}
