/*
 * Installs the given provider when no provider of its name is registered, then probes it for EC
 * key generation.
 */
package com.garvatro.threedsobfuscation

import java.security.KeyPairGenerator
import java.security.Provider
import java.security.Security

/** Makes sure the security provider the SDK's cryptography needs is installed and offers EC keys. */
internal class AuthSecurityChecker(private val provider: Provider) {

    fun checkSecurity() {
        if (Security.getProvider(provider.name) == null) {
            Security.addProvider(provider)
        }
        // The result is discarded; getInstance throws when the provider has no EC key pair
        // generator.
        KeyPairGenerator.getInstance("EC", provider)
    }
}
