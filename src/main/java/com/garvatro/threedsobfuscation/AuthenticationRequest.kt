package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application
import java.security.PublicKey

internal class AuthenticationRequest(
    @JvmField val messageVersion: String,
    @JvmField val acsUrl: String,
    @JvmField val sdkTransactionId: String,
    @JvmField val deviceInfo: Token,
    @JvmField val challengeItems: List<AuthorisationUsageSpecific>,
    @JvmField val publicKey: PublicKey?,
    @JvmField val encryptionSettings: KeyInfo?,
    @JvmField val uiSettings: StringPair2?,
    @JvmField val protocolVersion: TransStatus?,
    @JvmField val referenceNumber: String?,
    @JvmField val challengeOptions: StringPair?
) {
    override fun hashCode(): Int {
        val i: Int =
            ((((messageVersion.hashCode() * 31 + acsUrl.hashCode()) * 31 + sdkTransactionId.hashCode()) * 31 + deviceInfo.value.hashCode()) * 31 + challengeItems.hashCode()) * 31
        val i2: Int =
            (i + (if (publicKey != null) publicKey.hashCode() else 0)) * 31
        val i3: Int =
            (i2 + (if (encryptionSettings != null) encryptionSettings.hashCode() else 0)) * 31
        val i4: Int =
            (i3 + (if (uiSettings != null) uiSettings.hashCode() else 0)) * 31
        val i5: Int =
            (i4 + (if (protocolVersion != null) protocolVersion.hashCode() else 0)) * 31
        return (i5 + (
                if (referenceNumber != null) referenceNumber.hashCode() else 0
                )) * 31 + if (challengeOptions != null) challengeOptions.hashCode() else 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AuthenticationRequest) {
            return false
        }
        if (messageVersion != other.messageVersion) {
            return false
        }
        if (acsUrl != other.acsUrl) {
            return false
        }
        if (sdkTransactionId != other.sdkTransactionId) {
            return false
        }
        if (deviceInfo != other.deviceInfo) {
            return false
        }
        if (challengeItems != other.challengeItems) {
            return false
        }
        if (publicKey != other.publicKey) {
            return false
        }
        if (encryptionSettings != other.encryptionSettings) {
            return false
        }
        if (uiSettings != other.uiSettings) {
            return false
        }
        if (protocolVersion !== other.protocolVersion) {
            return false
        }
        if (referenceNumber != other.referenceNumber) {
            return false
        }
        return if (challengeOptions != other.challengeOptions) {
            false
        } else true
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(Application.dJzF(""))
            .append(messageVersion)
            .append(Application.dJzF(""))
            .append(acsUrl)
            .append(Application.dJzF(""))
            .append(sdkTransactionId)
            .append(Application.dJzF(""))
            .append(deviceInfo)
            .append(Application.dJzF(""))
            .append(challengeItems)
            .append(Application.dJzF(""))
            .append(publicKey)
            .append(Application.dJzF(""))
            .append(encryptionSettings)
            .append(Application.dJzF(""))
            .append(uiSettings)
            .append(Application.dJzF(""))
            .append(protocolVersion)
            .append(Application.dJzF(""))
            .append(referenceNumber)
            .append(Application.dJzF(""))
            .append(challengeOptions)
            .append(')')
        return builder.toString()
    }
}
