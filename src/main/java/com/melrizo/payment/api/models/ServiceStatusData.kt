/*
 * Holds voice top-up settings and promotion fields that Gson fills from a JSON object with
 * hyphenated keys.
 */
package com.melrizo.payment.api.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is a String, including the amounts, threshold and date, so any parsing into
 * numbers or times is left to the code that reads them.
 */
data class ServiceStatusData(
    @SerializedName("voice-auto-topup-amount")
    val voiceAutoTopupAmount: String,
    @SerializedName("voice-auto-topup")
    val voiceAutoTopup: String,
    @SerializedName("voice-auto-topup-amounts")
    val voiceAutoTopupAmounts: String,
    @SerializedName("voice-auto-topup-threshold")
    val voiceAutoTopupThreshold: String,
    @SerializedName("voice-topup-amounts")
    val voiceTopupAmounts: String,
    @SerializedName("first-topup-date")
    val firstTopupDate: String,
    @SerializedName("digitalk-free-promo-code")
    val digitalkFreePromoCode: String,
    @SerializedName("digitalk-free-topup-amount")
    val digitalkFreeTopupAmount: String
)
