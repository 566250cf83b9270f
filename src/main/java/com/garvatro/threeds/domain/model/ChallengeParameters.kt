/*
 * Carries the server, ACS and SDK transaction identifiers, message version, counter and two
 * optional fields as one immutable value.
 */
package com.garvatro.threeds.domain.model

import com.garvatro.threedsobfuscation.Token
import java.util.UUID

internal data class ChallengeParameters(
    val threeDsServerTransactionId: String,
    val acsTransactionId: String,
    val messageVersion: Token,
    val sdkTransactionId: UUID,
    val sdkCounterStoA: Int,
    val threeDsRequestorAppURL: String?,
    val dsTransactionId: String?,
)
