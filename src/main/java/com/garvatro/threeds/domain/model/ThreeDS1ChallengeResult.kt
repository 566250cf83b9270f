package com.garvatro.threeds.domain.model

import com.garvatro.threeds.Application

/**
 * An object containing the transaction id and status returned by a 3DS1 challenge
 */
data class ThreeDS1ChallengeResult(
    val transactionId: String,
    val status: ThreeDS1ChallengeStatus
) {
    override fun toString() = buildString {
        append(Application.dJzF(""))
        append(transactionId)
        append(Application.dJzF(""))
        append(status)
        append("")
    }
}
