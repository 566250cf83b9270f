/*
 * Declares the fields every challenge request subtype supplies; direct subtypes must be declared
 * in the same package and module.
 */
package com.garvatro.threeds.domain.model

import com.garvatro.threedsobfuscation.Token
import java.util.UUID

sealed class ChallengeRequest {

    abstract val threeDSServerTransactionId: String
    abstract val acsTransactionId: String
    abstract val messageVersion: Token
    abstract val sdkTransactionId: UUID
    abstract val sdkCounterStoA: Int
    abstract val threeDsRequestorAppURL: String?
}
