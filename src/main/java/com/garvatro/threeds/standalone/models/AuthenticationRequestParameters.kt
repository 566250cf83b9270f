package com.garvatro.threeds.standalone.models

class AuthenticationRequestParameters(
    /**
     *  Device Information
     */
    val deviceData: String,
    /**
     * SDK transaction identifier
     */
    val sdkTransactionId: String,
    /**
     * SDK Application Id
     */
    val sdkAppId: String,
    /**
     * SDK Reference Number
     */
    val sdkReferenceNumber: String,
    /**
     * SDK Ephemeral Public Key
     */
    val sdkEphemeralPublicKey: String,
    /**
     * Protocol version for digital 3DS authorization
     */
    val messageVersion: String
)
