/*
 * Holds voice settings that Gson maps from the JSON keys named in each SerializedName, including
 * SIP credentials, access numbers and call-type options. getAvailableCallTypes turns the raw
 * availableCallTypes string into CallType values. defaultCallType is the only var here, so it can
 * be reassigned after parsing.
 */
package com.melrizo.voice.api.models

import com.google.gson.annotations.SerializedName
import com.melrizo.voice.models.CallType

data class VoiceConfig (
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("pstn-access-number-android")
    val pstnAccessNumberAndroid: String,
    @SerializedName("sip-proxy-address")
    val sipProxyAddress: String,
    @SerializedName("sip-registrar")
    val sipRegistrar: String,
    @SerializedName("sip-registration-domain")
    val sipRegistrationDomain: String,
    @SerializedName("wifi-access-number-android")
    val wifiAccessNumberAndroid: String,
    @SerializedName("default-call-type")
    var defaultCallType: String,
    @SerializedName("user-is-migrated")
    val userIsMigrated: Boolean,
    @SerializedName("show-call-type-select-screen")
    val showCallTypeSelectScreen: Boolean,
    @SerializedName("available-call-types")
    val availableCallTypes: String,
    @SerializedName("sip-password")
    val sipPassword: String,
    @SerializedName("sip-user-name")
    val sipUserName: String,
    @SerializedName("isNewDigitalkUser")
    val isNewDigitalkUser: Boolean
) {
    /**
     * Builds the list by substring checks of availableCallTypes against each CallType's string
     * form. The output order is therefore fixed as WiFi, DATA, PSTN: input naming PSTN before WiFi
     * still yields [WiFi, PSTN].
     */
    fun getAvailableCallTypes(): List<CallType> {
        val result = mutableListOf<CallType>()
        if (availableCallTypes.contains(CallType.WiFi.toString())) {
            result.add(CallType.WiFi)
        }
        if (availableCallTypes.contains(CallType.DATA.toString())) {
            result.add(CallType.DATA)
        }
        if (availableCallTypes.contains(CallType.PSTN.toString())) {
            result.add(CallType.PSTN)
        }


        // An empty string, or one matching none of the three forms, yields an empty list.
        return result
    }
}
