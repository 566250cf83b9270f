/*
 * Holds the transaction ids, message version and ACS-to-SDK counter of a ChallengeResponse, plus
 * its transaction status.
 */
package com.garvatro.threeds.domain.model

import com.garvatro.threedsobfuscation.Token
import java.util.UUID

data class ChallengeCompleted(
    override val threeDSServerTransactionId: String,
    override val acsTransactionId: String,
    override val messageVersion: Token,
    override val sdkTransactionId: UUID,
    override val acsCounterAtoS: Int,
    val transactionStatus: TransactionStatus,
) : ChallengeResponse()
