/*
 * Holds the data of one authentication request as an immutable value, with field-by-field
 * equality, a hash built from all eleven fields and a text form that lists them in declaration
 * order. Nullable fields stay optional: equality treats two nulls as matching, and the hash adds 0
 * for a null.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application
import java.security.PublicKey

internal class AuthenticationRequest(
    @JvmField val sessionId: String,
    @JvmField val threeDSServerTransactionId: String,
    @JvmField val scheme: String,
    @JvmField val token: Token,
    @JvmField val uiTypes: List<AuthorisationUsageSpecific>,
    @JvmField val publicKey: PublicKey?,
    @JvmField val acsPublicKeyInfo: KeyInfo?,
    @JvmField val directoryServer: StringPair2?,
    @JvmField val responseCode: TransStatus?,
    @JvmField val pareq: String?,
    @JvmField val links: StringPair?
) {
    override fun hashCode(): Int {
        // The hash is a polynomial with multiplier 31, and its arithmetic wraps on Int overflow.
        // The token contributes through its value's hash, not through the Token object's own hash.
        val i: Int =
            ((((sessionId.hashCode() * 31 + threeDSServerTransactionId.hashCode()) * 31 + scheme.hashCode()) * 31 + token.value.hashCode()) * 31 + uiTypes.hashCode()) * 31
        // Each nullable field adds 0 when null before the next multiply by 31. So with all six
        // nullable fields null, the result is i times 31 to the fifth power, wrapped to Int.
        val i2: Int =
            (i + (if (publicKey != null) publicKey.hashCode() else 0)) * 31
        val i3: Int =
            (i2 + (if (acsPublicKeyInfo != null) acsPublicKeyInfo.hashCode() else 0)) * 31
        val i4: Int =
            (i3 + (if (directoryServer != null) directoryServer.hashCode() else 0)) * 31
        val i5: Int =
            (i4 + (if (responseCode != null) responseCode.hashCode() else 0)) * 31
        return (i5 + (
                if (pareq != null) pareq.hashCode() else 0
                )) * 31 + if (links != null) links.hashCode() else 0
    }

    override fun equals(other: Any?): Boolean {
        // A same-reference shortcut skips the field comparisons.
        if (this === other) {
            return true
        }
        if (other !is AuthenticationRequest) {
            return false
        }
        // Fields are checked in declaration order, and the first mismatch returns false. The !=
        // operator calls equals and handles a null on either side.
        if (sessionId != other.sessionId) {
            return false
        }
        if (threeDSServerTransactionId != other.threeDSServerTransactionId) {
            return false
        }
        if (scheme != other.scheme) {
            return false
        }
        if (token != other.token) {
            return false
        }
        if (uiTypes != other.uiTypes) {
            return false
        }
        if (publicKey != other.publicKey) {
            return false
        }
        if (acsPublicKeyInfo != other.acsPublicKeyInfo) {
            return false
        }
        if (directoryServer != other.directoryServer) {
            return false
        }
        // responseCode is compared by reference rather than through equals.
        if (responseCode !== other.responseCode) {
            return false
        }
        if (pareq != other.pareq) {
            return false
        }
        return if (links != other.links) {
            false
        } else true
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // Each field is preceded by a string returned by Application.dJzF, and the text ends with
        // a closing parenthesis. Nullable fields print as null.
        builder.append(Application.dJzF(""))
            .append(sessionId)
            .append(Application.dJzF(""))
            .append(threeDSServerTransactionId)
            .append(Application.dJzF(""))
            .append(scheme)
            .append(Application.dJzF(""))
            .append(token)
            .append(Application.dJzF(""))
            .append(uiTypes)
            .append(Application.dJzF(""))
            .append(publicKey)
            .append(Application.dJzF(""))
            .append(acsPublicKeyInfo)
            .append(Application.dJzF(""))
            .append(directoryServer)
            .append(Application.dJzF(""))
            .append(responseCode)
            .append(Application.dJzF(""))
            .append(pareq)
            .append(Application.dJzF(""))
            .append(links)
            .append(')')
        return builder.toString()
    }
}
