/*
 * Installs the given logger on SessionLogger, then builds handler, the SessionNetworkRepository
 * that ChallengeBuilder produces from the environment, challenge data and transaction id.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.eventlogger.CheckoutEventLogger

internal class ChallengeSession(
    environment: ServerEnvironment,
    challengeData: List<Token>,
    transactionId: String,
    logger: CheckoutEventLogger
) {
    @JvmField
    val handler: SessionNetworkRepository

    init {
        SessionLogger.setLogger(logger)
        handler = ChallengeBuilder(environment, challengeData, transactionId).build()
    }
}
