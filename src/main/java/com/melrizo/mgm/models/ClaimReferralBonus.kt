/*
 * Request body for claiming a referral bonus; Gson writes hyphenated keys, and serviceId defaults
 * to "voice".
 */
package com.melrizo.mgm.models

import com.google.gson.annotations.SerializedName

data class ClaimReferralBonus(

// {
//     "service-id": "voice",
//     "referral-code": "string"
// }


    @SerializedName("referral-code") val referralCode: String,
    @SerializedName("service-id") val serviceId: String = "voice"
)
