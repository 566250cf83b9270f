/*
 * Gson reads the JSON field "value" into marketingPreferences.
 */
package com.melrizo.analytics.api.models

import com.google.gson.annotations.SerializedName

data class MarketingPreferencesUpdateResponse(
    @SerializedName("value")
    val marketingPreferences: String
)
