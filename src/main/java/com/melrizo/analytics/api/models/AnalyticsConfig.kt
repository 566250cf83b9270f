/*
 * Gson-mapped analytics settings: email, marketing preference text and whether the migrated event
 * was sent.
 */
package com.melrizo.analytics.api.models

import com.google.gson.annotations.SerializedName

class AnalyticsConfig (
    @SerializedName("email") val email: String,
    @SerializedName("marketing-preferences") var marketingPreferences: String,
    @SerializedName("migrated-event-sent") var migratedEventSent: Boolean,
)
