/*
 * Holds merchant, session and transaction ids; only this module constructs it.
 */
package com.garvatro.threedsobfuscation

data class SdkConfig internal constructor(
    val merchantId: String,
    val sessionId: String,
    val transactionId: String
)
