package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application
import com.garvatro.threeds.domain.model.AuthenticationChannelParameters
import com.garvatro.threeds.domain.model.ChallengeParameters
import com.nimbusds.jose.jwk.ECKey
import java.security.Provider
import java.security.interfaces.ECPublicKey
import java.util.UUID

/**
 * Represents the data model that contains information about the current
 * authentication flow.
 *
 * @property config determines the [SdkConfig] used.
 * @property sdkTransactionId represents a unique identifier of the SDK transaction
 * across all messages.
 * @property threeDsTransactionId represents a unique identifier of the 3DS
 * transaction across all messages.
 * @property messageVersion represents the message version of the messages.
 * @property timeoutSeconds represents the authentication timeout in seconds of the
 * initiated challenge request.
 * @property sdkReferenceNumber represents the sdk specific identifier.
 * @property sdkEphemeralKey represents the sdk-generated [ECKey].
 * @property acsPublicKey represents the acs's [ECPublicKey].
 * @property initialized indicates if the session has been initialized yet.
 */
@Suppress("detekt.LongParameterList")
internal class AuthenticationSession(
    val config: SdkConfig,
    val sdkTransactionId: UUID,
    val threeDsTransactionId: UUID,
    val messageVersion: String,
    val timeoutSeconds: Int,
    var sdkReferenceNumber: String?
) {

    val channelParameters = AuthenticationChannelParameters(
        sdkTransactionId,
        threeDsTransactionId,
        messageVersion,
        timeoutSeconds,
        SdkInterfaceType.BOTH,
        ChallengeItem.values().asList()
    )

    var sdkTransactionRef: String? = null
    var challengeState: Token? = null
    var acsTransactionId: String? = null
    var acsPublicKey: ECPublicKey? = null
    var threeDsServerTransactionId: String? = null
    var acsReferenceNumber: String? = null

    var sdkEphemeralKey: ECKey? = null

    var initialized: Boolean = false
    var attemptCount: Int = 0
    var retryCount: Int = 0

    fun createAuthRequest(provider: Provider): AuthRequest {
        val acsTransactionId = this.acsTransactionId
            ?: throw InvalidSessionException(Application.dJzF(""), Application.dJzF(""))

        val acsPublicKey = this.acsPublicKey
            ?: throw InvalidSessionException(Application.dJzF(""), Application.dJzF(""))

        return AuthRequest(
            acsPublicKey = acsPublicKey,
            jweEncrypter = JweEncrypter(requireEphemeralKey()),
            messageVersion = messageVersion,
            acsTransactionId = acsTransactionId,
            attemptCount = attemptCount.toByte(),
            provider = provider
        )
    }

    fun requireEphemeralKey(): ECKey {
        return sdkEphemeralKey
            ?: throw InvalidSessionException(Application.dJzF(""), Application.dJzF(""))
    }

    fun isChallengeRequired(): Boolean {
        return challengeState?.let { it == ReasonCodes.defaultCode } ?: false
    }

    /**
     * Applies necessary properties to the session based on the
     * payload received.
     *
     * @param response the authentication response received.
     */
    fun applyResponse(response: AuthenticationRequest) {
        challengeState = response.token
        sdkTransactionRef = response.threeDSServerTransactionId

        response.directoryServer?.first?.let {
            threeDsServerTransactionId = it
        }

        response.acsPublicKeyInfo?.run {
            acsTransactionId = keyId
            acsPublicKey = publicKey
            acsReferenceNumber = alias
        }

        initialized = true
    }

    /**
     * Checks if the session has been initialized with the
     * necessary credentials. See [applyResponse].
     */
    fun checkInitialized() {
        if (!initialized) {
            throw InvalidSessionException(Application.dJzF(""), Application.dJzF(""))
        }
    }

    /**
     * Logs the state of this session.
     *
     * @param state the current state the session is in.
     */
    fun logState(state: String) {
        ThreeDsEventLogger.instance.logMessage(
            message = (Application.dJzF("") +
                state +
                Application.dJzF("") +
                sdkEphemeralKey?.hashCode() +
                Application.dJzF("") +
                sdkTransactionRef +
                Application.dJzF("") +
                threeDsServerTransactionId +
                Application.dJzF("") +
                acsTransactionId +
                Application.dJzF("") +
                acsPublicKey?.hashCode() +
                Application.dJzF("") +
                acsReferenceNumber +
                Application.dJzF("") +
                challengeState +
                Application.dJzF("")).trimMargin()
        )
    }

    /**
     * Clears the session's transaction data, keys and counters.
     */
    fun reset() {
        sdkEphemeralKey = null
        threeDsServerTransactionId = null
        acsPublicKey = null
        acsTransactionId = null
        sdkTransactionRef = null
        acsReferenceNumber = null
        challengeState = null
        attemptCount = 0
        retryCount = 0
    }

    /**
     * Constructs the set of challenge parameters.
     *
     * @return [ChallengeParameters] from the session.
     */
    fun toChallengeParameters(): ChallengeParameters {
        checkInitialized()

        val acsTxRef = acsTransactionId
            ?: throw InvalidSessionException(Application.dJzF(""), Application.dJzF(""))

        val sdkTxRef = sdkTransactionRef!!
        val challengeState = this.challengeState!!

        return ChallengeParameters(
            sdkTxRef,
            acsTxRef,
            challengeState,
            sdkTransactionId,
            attemptCount,
            sdkReferenceNumber,
            threeDsServerTransactionId
        )
    }

    /**
     * Creates a public JWK JSON from the generated
     * SDK [ECKey].
     *
     * @return JWK JSON.
     */
    fun toPublicJwkJson(): String {
        val ecKey = requireEphemeralKey()
        return ECKey.Builder(ecKey.curve, ecKey.toECPublicKey())
            .build()
            .toJSONString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthenticationSession) return false

        if (config != other.config) return false
        if (sdkTransactionId != other.sdkTransactionId) return false
        if (threeDsTransactionId != other.threeDsTransactionId) return false
        if (messageVersion != other.messageVersion) return false
        if (timeoutSeconds != other.timeoutSeconds) return false
        if (sdkReferenceNumber != other.sdkReferenceNumber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = config.hashCode()
        result = 31 * result + sdkTransactionId.hashCode()
        result = 31 * result + threeDsTransactionId.hashCode()
        result = 31 * result + messageVersion.hashCode()
        result = 31 * result + timeoutSeconds.hashCode()
        result = 31 * result + (sdkReferenceNumber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return Application.dJzF("") + config +
            Application.dJzF("") + sdkTransactionId + Application.dJzF("") + threeDsTransactionId +
            Application.dJzF("") + messageVersion +
            Application.dJzF("") + timeoutSeconds +
            Application.dJzF("") + sdkReferenceNumber
    }
}
