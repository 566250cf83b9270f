/*
 * Holds the fields of a challenge request that carries an HTML data entry, overriding the shared
 * properties of ChallengeRequest and adding challengeHTMLDataEntry.
 */
package com.garvatro.threeds.domain.model

import com.garvatro.threeds.Application
import com.garvatro.threedsobfuscation.Token
import java.util.UUID

data class HtmlChallengeCompleteRequest(
    override val threeDSServerTransactionId: String,
    override val acsTransactionId: String,
    override val messageVersion: Token,
    override val sdkTransactionId: UUID,
    override val sdkCounterStoA: Int,
    override val threeDsRequestorAppURL: String?,
    val challengeHTMLDataEntry: String
) : ChallengeRequest() {

    /**
     * Joins each field in declaration order, with an Application.dJzF result placed before each
     * one; a null threeDsRequestorAppURL appears as the text null.
     */
    override fun toString(): String {
        return Application.dJzF("") +
            threeDSServerTransactionId +
            Application.dJzF("") +
            acsTransactionId +
            Application.dJzF("") +
            messageVersion +
            Application.dJzF("") +
            sdkTransactionId +
            Application.dJzF("") +
            sdkCounterStoA +
            Application.dJzF("") +
            threeDsRequestorAppURL +
            Application.dJzF("") +
            challengeHTMLDataEntry + ""
    }

}
