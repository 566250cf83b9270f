package com.garvatro.threedsobfuscation

import com.garvatro.threeds.data.acs.AcsChallengeCancelReason
import com.garvatro.threeds.data.acs.AcsMessageType
import com.garvatro.threeds.data.acs.AcsYesIndicator
import com.garvatro.threeds.data.acs.AcsYesNoIndicator
import com.google.gson.annotations.SerializedName

internal class ChallengeRequest2(
    threeDSServerTransId: String,
    acsTransId: String,
    messageVersion: String,
    sdkTransId: String,
    @SerializedName("sdkCounterStoA")
    val sdkCounter: String,
    @SerializedName("challengeDataEntry")
    var challengeDataEntry: String?,
    @SerializedName("challengeHTMLDataEntry")
    var challengeHtmlDataEntry: String?,
    @SerializedName("oobContinue")
    var oobContinue: Boolean?,
    @SerializedName("challengeCancel")
    var challengeCancel: AcsChallengeCancelReason?,
    @SerializedName("resendChallenge")
    var resendChallenge: AcsYesNoIndicator?,
    @SerializedName("messageExtension")
    var messageExtension: List<Parameter>?,
    @SerializedName("threeDSRequestorAppURL")
    var threeDsRequestorAppUrl: String?,
    @SerializedName("challengeNoEntry")
    var challengeNoEntry: AcsYesIndicator?,
    @SerializedName("whitelistingDataEntry")
    var whitelistingDataEntry: AcsYesNoIndicator?
) : AcsMessage(
    AcsMessageType.CHALLENGE_REQUEST,
    threeDSServerTransId,
    acsTransId,
    messageVersion,
    sdkTransId
)
