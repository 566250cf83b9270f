/*
 * Models one log entry as the JSON body for a New Relic log upload. Gson writes each exposed
 * property under its @SerializedName key. The OS, device and app fields take their defaults from
 * the running device when they are not passed in.
 */
package com.obvora.internal.features.newrelic.data.network.models

import android.os.Build
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.util.PulsateDeviceUtils

data class PulsateNewRelicRequest(
    val uid: Long,
    @SerializedName("AppId") @Expose val appId: String,
    @SerializedName("AppKey") @Expose val apiKey: String,
    @SerializedName("AccessToken") @Expose val accessToken: String,
    @SerializedName("Alias") @Expose val currentUser: String,
    @SerializedName("message") @Expose val newRelicLog: String,
    @SerializedName("MessageType") @Expose val messageType: String,
    @SerializedName("Tag") @Expose val dataType: String,
    @SerializedName("OSVersion") @Expose val osVersion: String = Build.VERSION.RELEASE,
    @SerializedName("ApiLevel") @Expose val osSdkVersion: String = Build.VERSION.SDK_INT.toString(),
    @SerializedName("DeviceType") @Expose val device: String = "android",
    @SerializedName("DeviceModel") @Expose val deviceModel:String = Build.MODEL,
    @SerializedName("AppVersion") @Expose val appVersion: String = PulsateDeviceUtils.getAppVersion(),
    @SerializedName("SDKVersion") @Expose val sdkVersion: String = "4.2.3"
)
