/*
 * Declares the fields every challenge response subtype supplies, with an ACS-to-SDK counter and no
 * requestor URL.
 */
package com.garvatro.threeds.domain.model

import com.garvatro.threedsobfuscation.Token
import java.util.UUID

sealed class ChallengeResponse {

    abstract val threeDSServerTransactionId: String
    abstract val acsTransactionId: String
    abstract val messageVersion: Token
    abstract val sdkTransactionId: UUID
    abstract val acsCounterAtoS: Int
}
