package com.garvatro.threedsobfuscation

import com.garvatro.eventlogger.CheckoutEventLogger

internal class ChallengeSession(
    outcome: Outcome2,
    challengeData: List<ChallengeData>,
    transactionId: String,
    logger: CheckoutEventLogger
) {
    @JvmField
    val handler: MarkerInterface

    init {
        SessionLogger.setLogger(logger)
        handler = ChallengeBuilder(outcome, challengeData, transactionId).build()
    }
}
