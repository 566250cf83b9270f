/*
 * Pairs a required key ID with an optional alias and an optional elliptic-curve public key.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application

import java.security.interfaces.ECPublicKey

data class KeyInfo(
    val keyId: String,
    val alias: String?,
    val publicKey: ECPublicKey?
) {
    /**
     * A null alias or key prints as null; otherwise the key is rendered through its own toString.
     */
    override fun toString(): String =
        Application.dJzF("") + keyId + Application.dJzF("") + alias +
            Application.dJzF("") + publicKey + ""
}
