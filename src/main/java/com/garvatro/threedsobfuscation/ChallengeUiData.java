/*
 * Holds one challenge message's UI content as Gson-mapped public fields, each bound to its JSON
 * key by @SerializedName. This class assigns none of its fields itself, so any field whose key is
 * absent from the JSON stays null. AcsMessage receives five nulls, so the inherited fields also
 * start null until they are filled. Select options, message extensions and the two images are
 * declared with their own types, so Gson maps those nested objects and lists through those types.
 */
package com.garvatro.threedsobfuscation;

import com.garvatro.threeds.data.acs.AcsTransactionStatus;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ChallengeUiData extends AcsMessage {
    @SerializedName("acsHTML")
    public String acsHtml;

    @SerializedName("acsUiType")
    public String acsUiType;

    @SerializedName("challengeAddInfo")
    public String challengeAddInfo;

    @SerializedName("challengeCompletionInd")
    public String challengeCompletionIndicator;

    @SerializedName("challengeInfoHeader")
    public String challengeInfoHeader;

    @SerializedName("challengeInfoLabel")
    public String challengeInfoLabel;

    @SerializedName("challengeInfoText")
    public String challengeInfoText;

    @SerializedName("challengeInfoTextIndicator")
    public String challengeInfoTextIndicator;

    @SerializedName("challengeSelectInfo")
    public List<AcsChallengeSelectInfo> challengeSelectInfo;

    @SerializedName("expandInfoLabel")
    public String expandInfoLabel;

    @SerializedName("expandInfoText")
    public String expandInfoText;

    @SerializedName("issuerImage")
    public StrengthLevels issuerImage;

    @SerializedName("messageExtension")
    public List<Parameter> messageExtensions;

    @SerializedName("oobAppLabel")
    public String oobAppLabel;

    @SerializedName("oobAppURL")
    public String oobAppUrl;

    @SerializedName("oobContinueLabel")
    public String oobContinueLabel;

    @SerializedName("psImage")
    public StrengthLevels psImage;

    @SerializedName("resendInformationLabel")
    public String resendInformationLabel;

    @SerializedName("submitAuthenticationLabel")
    public String submitAuthenticationLabel;

    /**
     * The declared type is AcsTransactionStatus, so Gson converts the JSON value to that type
     * instead of keeping a raw string.
     */
    @SerializedName("transStatus")
    public AcsTransactionStatus transStatus;

    @SerializedName("whitelistingInfoText")
    public String whitelistingInfoText;

    @SerializedName("whyInfoLabel")
    public String whyInfoLabel;

    @SerializedName("whyInfoText")
    public String whyInfoText;

    @SerializedName("")
    public String blankKeyValue;

    @SerializedName("")
    public String otherBlankKeyValue;

    /**
     * Gson can call this no-argument constructor reflectively even though it is protected.
     */
    protected ChallengeUiData() {
        super(null, null, null, null, null);
    }
}
