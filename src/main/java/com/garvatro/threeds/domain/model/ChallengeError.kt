package com.garvatro.threeds.domain.model

import com.garvatro.threeds.Application
import com.garvatro.threedsobfuscation.ErrorDetails
import com.garvatro.threedsobfuscation.Token
import java.util.UUID

@JvmField
val ACS_HTML_REFRESH_FIELD = Application.dJzF("")

@JvmField
val ACS_HTML_FIELD = Application.dJzF("")

/**
 * Challenge Error message data.
 * @param threeDSServerTransId (3DS Server Transaction ID).
 * @param acsTransId (ACS Transaction ID).
 * @param messageVersion (Message Version Number).
 * @param sdkTransId (SDK Transaction ID).
 * @param dsTransId (DS Transaction ID).
 * @param errorComponent component of the error.
 * @param errorCode code of the error.
 * @param errorDescription description of the error.
 * @param errorDetail detail of the error.
 * @param errorMessageType message type of the error.
 */
data class ChallengeError(
    val threeDSServerTransId: String?,
    val acsTransId: String?,
    val messageVersion: Token?,
    val sdkTransId: UUID?,
    val dsTransId: String?,
    val errorComponent: ChallengeErrorComponent,
    val errorCode: String,
    val errorDescription: String,
    val errorDetail: String,
    val errorMessageType: ChallengeErrorMessageType?
) {
    constructor(
        threeDSServerTransId: String?,
        acsTransId: String?,
        messageVersion: Token?,
        sdkTransId: UUID?,
        dsTransId: String?,
        errorDetails: com.garvatro.threedsobfuscation.ErrorDetails
    ) : this(
        threeDSServerTransId,
        acsTransId,
        messageVersion,
        sdkTransId,
        dsTransId,
        errorDetails.component,
        errorDetails.errorCode,
        errorDetails.errorDescription,
        errorDetails.errorDetail,
        errorDetails.messageType
    )

}
