/*
 * Holds the transaction ids, message version and SDK-to-ACS counter of a ChallengeRequest subtype,
 * supplying each inherited field by override.
 */
package com.garvatro.threeds.domain.model

import com.garvatro.threedsobfuscation.Token
import java.util.UUID

data class CancelChallengeRequest(
    override val threeDSServerTransactionId: String,
    override val acsTransactionId: String,
    override val messageVersion: Token,
    override val sdkTransactionId: UUID,
    override val sdkCounterStoA: Int,
    override val threeDsRequestorAppURL: String?,
) : ChallengeRequest()
