/*
 * Checks an X.509 certificate chain against a given root and intermediate certificates, returning
 * an untyped result.
 */
package com.garvatro.threedsobfuscation;

import java.security.cert.X509Certificate;
import java.util.List;

public interface CertificateChainValidator {
    Object validateChain(
        List<? extends X509Certificate> certificateChain,
        X509Certificate rootCertificate,
        List<? extends X509Certificate> intermediateCertificates
    );
}
