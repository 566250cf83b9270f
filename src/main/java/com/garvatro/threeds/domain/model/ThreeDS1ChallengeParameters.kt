/*
 * Holds a 3DS server transaction id and turns it into text.
 */
package com.garvatro.threeds.domain.model

import com.garvatro.threeds.Application

data class ThreeDS1ChallengeParameters(
    val threeDsServerTransactionId: String
) {
    /**
     * Returns the text from Application.dJzF followed by the transaction id.
     */
    override fun toString() = buildString {
        append(Application.dJzF(""))
        append(threeDsServerTransactionId)
        append("")
    }
}
