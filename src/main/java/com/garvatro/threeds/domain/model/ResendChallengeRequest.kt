package com.garvatro.threeds.domain.model

import com.garvatro.threedsobfuscation.Token
import java.util.UUID

/**
 * Data class for a request that resends the challenge information.
 *
 * @param threeDSServerTransactionId identifies the transaction on the 3DS Server side.
 * @param acsTransactionId identifies the transaction on the ACS side.
 * @param messageVersion identifies the protocol version used for this message.
 * @param sdkTransactionId identifies the transaction on the SDK side.
 * @param sdkCounterStoA counter of the messages sent from the SDK to the ACS.
 * @param threeDsRequestorAppURL App URL of the 3DS Requestor, if any.
 */
data class ResendChallengeRequest(
    override val threeDSServerTransactionId: String,
    override val acsTransactionId: String,
    override val messageVersion: Token,
    override val sdkTransactionId: UUID,
    override val sdkCounterStoA: Int,
    override val threeDsRequestorAppURL: String?
) : ChallengeRequest()
