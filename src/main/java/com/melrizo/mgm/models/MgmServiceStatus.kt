/*
 * Gson model of the mgm service-status response. Each hyphenated JSON key maps to one field:
 * whether the referee bonus is available, the user's referral code, and the display texts.
 */
package com.melrizo.mgm.models

import com.google.gson.annotations.SerializedName

data class MgmServiceStatus(

    @SerializedName("mgm-referee-bonus-available") val mgmRefereeBonusAvailable: Boolean,
    @SerializedName("mgm-referral-code") val mgmReferralCode: String,
    @SerializedName("mgm-referral-text") val mgmReferralText: String,
    @SerializedName("referee-credit-message") val mgmRefereeCreditMessage: String,
    @SerializedName("mgm-reward-text-header") val mgmRewardTextHeader: String,
    @SerializedName("mgm-reward-text-body") val mgmRewardTextBody: String
)
