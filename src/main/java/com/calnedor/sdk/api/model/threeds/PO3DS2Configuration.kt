package com.calnedor.sdk.api.model.threeds

/**
 * What the gateway sends to start a 3-D Secure 2 authentication: the card scheme's directory
 * server and the protocol version.
 */
data class PO3DS2Configuration(
    val directoryServerId: String,
    val directoryServerPublicKey: String,
    val directoryServerRootCertificates: List<String>,
    val scheme: String,
    val messageVersion: String
)

/**
 * What the 3-D Secure SDK reports of the device and its transaction, sent back to the gateway.
 */
data class PO3DS2AuthenticationRequest(
    val deviceData: String,
    val sdkAppId: String,
    val sdkEphemeralPublicKey: String,
    val sdkReferenceNumber: String,
    val sdkTransactionId: String
)

/**
 * The issuer's challenge the 3-D Secure SDK presents to the customer.
 */
data class PO3DS2Challenge(
    val acsTransactionId: String,
    val acsReferenceNumber: String,
    val acsSignedContent: String,
    val threeDSServerTransactionId: String
)
