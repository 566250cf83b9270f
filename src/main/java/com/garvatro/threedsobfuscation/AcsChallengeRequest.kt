/*
 * Models the challenge request the SDK sends to the ACS as a Gson-serialised message. Its type is
 * fixed to CHALLENGE_REQUEST, and the transaction ids and version go to the AcsMessage base. Each
 * SerializedName sets the JSON key, so a Kotlin name may differ from its wire name, as sdkCounter
 * goes out as sdkCounterStoA. The optional fields default to null and are var, so a caller can
 * fill in only the ones that fit the cardholder's action.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.data.acs.AcsChallengeCancelReason
import com.garvatro.threeds.data.acs.AcsMessageType
import com.garvatro.threeds.data.acs.AcsYesIndicator
import com.garvatro.threeds.data.acs.AcsYesNoIndicator
import com.google.gson.annotations.SerializedName

/**
 * Only sdkCounter is required beyond the base fields, and as a String it is written as a JSON
 * string rather than a number.
 */
internal class AcsChallengeRequest(
    threeDSServerTransId: String,
    acsTransId: String,
    messageVersion: String,
    sdkTransId: String,
    @SerializedName("sdkCounterStoA")
    val sdkCounter: String,
    @SerializedName("challengeDataEntry")
    var challengeDataEntry: String? = null,
    @SerializedName("challengeHTMLDataEntry")
    var challengeHtmlDataEntry: String? = null,
    @SerializedName("oobContinue")
    var oobContinue: Boolean? = null,
    @SerializedName("challengeCancel")
    var challengeCancel: AcsChallengeCancelReason? = null,
    @SerializedName("resendChallenge")
    var resendChallenge: AcsYesNoIndicator? = null,
    @SerializedName("messageExtension")
    var messageExtension: List<Parameter>? = null,
    @SerializedName("threeDSRequestorAppURL")
    var threeDsRequestorAppUrl: String? = null,
    @SerializedName("challengeNoEntry")
    var challengeNoEntry: AcsYesIndicator? = null,
    @SerializedName("whitelistingDataEntry")
    var whitelistingDataEntry: AcsYesNoIndicator? = null
) : AcsMessage(
    AcsMessageType.CHALLENGE_REQUEST,
    threeDSServerTransId,
    acsTransId,
    messageVersion,
    sdkTransId
)
