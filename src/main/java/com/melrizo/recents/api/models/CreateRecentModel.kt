/*
 * Holds the request body for a new recent entry. Each field is written under the hyphenated key
 * named in its SerializedName, and serviceId defaults to "voice" when the caller omits it.
 */
package com.melrizo.recents.api.models

import com.google.gson.annotations.SerializedName

data class CreateRecentModel(
    @SerializedName("recent-id")
    val recentId: String,
    @SerializedName("corresponding-cli")
    val correspondingCLI: String,
    @SerializedName("call-type")
    val callType: String,
    @SerializedName("duration")
    val duration: Long,
    @SerializedName("contact-record-id")
    val contactRecordId: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("status")
    val status: Int,
    @SerializedName("service-id")
    val serviceId: String = "voice"
)
