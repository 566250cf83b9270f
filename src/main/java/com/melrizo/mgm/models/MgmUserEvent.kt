/*
 * Holds one user event record, with each property mapped by Gson to the JSON key of the same name.
 */
package com.melrizo.mgm.models

import com.google.gson.annotations.SerializedName

/**
 * All fields, including the storedAt timestamp, are kept as plain strings.
 */
data class MgmUserEvent(
    @SerializedName("appId") val appId: String,
    @SerializedName("eventId") val eventId: String,
    @SerializedName("eventType") val eventType: String,
    @SerializedName("eventSubType") val eventSubType: String,
    @SerializedName("serviceId") val serviceId: String,
    @SerializedName("storedAt") val storedAt: String,
    @SerializedName("tenantId") val tenantId: String,
    @SerializedName("userId") val userId: String
)
