/*
 * Derives a secret key of a given algorithm and length from a public key.
 */
package com.garvatro.threedsobfuscation;

import java.security.Provider;
import java.security.PublicKey;

import javax.crypto.SecretKey;

public interface KeyDeriver {
    SecretKey deriveSecretKey(Provider provider, PublicKey publicKey, String algorithm, int keyLength);
}
