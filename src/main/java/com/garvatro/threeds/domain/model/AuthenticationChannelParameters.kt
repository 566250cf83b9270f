/*
 * Carries the IDs, reference number, timeout and UI settings used to create an authentication
 * channel.
 */
package com.garvatro.threeds.domain.model

import com.garvatro.threeds.Application
import com.garvatro.threedsobfuscation.ChallengeItem
import com.garvatro.threedsobfuscation.SdkInterfaceType
import java.util.UUID

/**
 * Parameters for creating an authentication channel.
 */
data class AuthenticationChannelParameters(
    val transactionId: UUID,
    val sdkAppId: UUID,
    val sdkReferenceNumber: String,
    val maxTimeoutMinutes: Int,
    val sdkInterfaceType: SdkInterfaceType,
    val sdkUiElements: List<ChallengeItem>
) {
    /**
     * Builds the text with an Application.dJzF label before each of the six fields, in declaration
     * order.
     */
    override fun toString(): String {
        return "${Application.dJzF("")}$transactionId${Application.dJzF("")}$sdkAppId${Application.dJzF(
            ""
        )}$sdkReferenceNumber${Application.dJzF("")}$maxTimeoutMinutes${Application.dJzF("")}$sdkInterfaceType${Application.dJzF(
            ""
        )}$sdkUiElements"
    }
}
