/*
 * Models an ACS error reply. The four transaction fields go to the AcsMessage base, the message
 * type is fixed to ERROR, and the error fields map to their JSON keys through SerializedName.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.data.acs.AcsMessageType
import com.google.gson.annotations.SerializedName

/**
 * The transaction ids are plain constructor parameters, not properties, so only AcsMessage keeps
 * them; dsTransId and errorMessageType may be null, but the four error strings may not.
 */
internal class AcsErrorMessage(
    threeDSServerTransId: String?,
    acsTransId: String?,
    messageVersion: String?,
    sdkTransId: String?,
    @SerializedName("dsTransID")
    val dsTransId: String?,
    @SerializedName("errorCode")
    val errorCode: String,
    @SerializedName("errorComponent")
    val errorComponent: String,
    @SerializedName("errorDescription")
    val errorDescription: String,
    @SerializedName("errorDetail")
    val errorDetail: String,
    @SerializedName("errorMessageType")
    val errorMessageType: AcsMessageType?
): AcsMessage(
    messageType = AcsMessageType.ERROR,
    threeDSServerTransId = threeDSServerTransId,
    acsTransId = acsTransId,
    messageVersion = messageVersion,
    sdkTransId = sdkTransId
) {

    internal companion object
}
