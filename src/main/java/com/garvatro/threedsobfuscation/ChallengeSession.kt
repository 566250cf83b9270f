package com.garvatro.threedsobfuscation

import com.garvatro.eventlogger.CheckoutEventLogger

internal class ChallengeSession(
    outcome: Outcome2,
    challengeData: List<Token>,
    transactionId: String,
    logger: CheckoutEventLogger
) {
    @JvmField
    val handler: SessionNetworkRepository

    init {
        SessionLogger.setLogger(logger)
        handler = ChallengeBuilder(outcome, challengeData, transactionId).build()
    }
}
