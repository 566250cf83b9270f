package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application
import java.security.PublicKey

internal class AuthenticationRequest(
    @JvmField val sessionId: String,
    @JvmField val transactionId: String,
    @JvmField val scheme: String,
    @JvmField val protocolVersion: Token,
    @JvmField val nextActions: List<AuthorisationUsageSpecific>,
    @JvmField val publicKey: PublicKey?,
    @JvmField val acsKeyInfo: KeyInfo?,
    @JvmField val directoryServer: StringPair2?,
    @JvmField val responseCode: TransStatus?,
    @JvmField val pareq: String?,
    @JvmField val links: StringPair?
) {
    override fun hashCode(): Int {
        val i: Int =
            ((((sessionId.hashCode() * 31 + transactionId.hashCode()) * 31 + scheme.hashCode()) * 31 + protocolVersion.value.hashCode()) * 31 + nextActions.hashCode()) * 31
        val i2: Int =
            (i + (if (publicKey != null) publicKey.hashCode() else 0)) * 31
        val i3: Int =
            (i2 + (if (acsKeyInfo != null) acsKeyInfo.hashCode() else 0)) * 31
        val i4: Int =
            (i3 + (if (directoryServer != null) directoryServer.hashCode() else 0)) * 31
        val i5: Int =
            (i4 + (if (responseCode != null) responseCode.hashCode() else 0)) * 31
        return (i5 + (
                if (pareq != null) pareq.hashCode() else 0
                )) * 31 + if (links != null) links.hashCode() else 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AuthenticationRequest) {
            return false
        }
        if (sessionId != other.sessionId) {
            return false
        }
        if (transactionId != other.transactionId) {
            return false
        }
        if (scheme != other.scheme) {
            return false
        }
        if (protocolVersion != other.protocolVersion) {
            return false
        }
        if (nextActions != other.nextActions) {
            return false
        }
        if (publicKey != other.publicKey) {
            return false
        }
        if (acsKeyInfo != other.acsKeyInfo) {
            return false
        }
        if (directoryServer != other.directoryServer) {
            return false
        }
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
        builder.append(Application.dJzF(""))
            .append(sessionId)
            .append(Application.dJzF(""))
            .append(transactionId)
            .append(Application.dJzF(""))
            .append(scheme)
            .append(Application.dJzF(""))
            .append(protocolVersion)
            .append(Application.dJzF(""))
            .append(nextActions)
            .append(Application.dJzF(""))
            .append(publicKey)
            .append(Application.dJzF(""))
            .append(acsKeyInfo)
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
