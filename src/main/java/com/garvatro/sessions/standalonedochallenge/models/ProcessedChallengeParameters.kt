package com.garvatro.sessions.standalonedochallenge.models

import com.garvatro.threedsobfuscation.Token
import java.security.interfaces.ECPublicKey

/** The challenge parameters after the ACS signed content was verified. */
data class ProcessedChallengeParameters(
    val protocolVersion: Token,
    val acsTransactionId: String,
    val threeDsServerTransactionId: String,
    val acsUrl: String?,
    val acsPublicKey: ECPublicKey?,
)
