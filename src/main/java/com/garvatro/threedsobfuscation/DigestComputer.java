/*
 * Computes a certificate digest string with a named algorithm; may throw ApiException.
 */
package com.garvatro.threedsobfuscation;

import java.security.cert.X509Certificate;

public interface DigestComputer {
    String computeDigest(String algorithm, X509Certificate certificate) throws ApiException;
}
