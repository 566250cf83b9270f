/*
 * Data class holding the transaction IDs, message version, SDK counter and optional requestor app
 * URL for the first challenge request.
 */
package com.garvatro.threeds.domain.model

import com.garvatro.threedsobfuscation.Token
import java.util.UUID

internal data class InitialChallengeRequest(
    override val threeDSServerTransactionId: String,
    override val acsTransactionId: String,
    override val messageVersion: Token,
    override val sdkTransactionId: UUID,
    override val sdkCounterStoA: Int,
    override val threeDsRequestorAppURL: String?,
) : ChallengeRequest()
