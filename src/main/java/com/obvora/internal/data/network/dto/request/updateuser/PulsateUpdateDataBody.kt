/*
 * Builds the request body for a user update by bundling the user's guid, alias, user details,
 * custom tags, actions, screen records, a timestamp and an optional location. The constructor
 * inputs without @Expose (application, fcmToken, the stored user data and lastLocation) feed the
 * defaults for alias, user and current_location. occurred_at defaults to whole seconds since the
 * epoch, so 1700000000999 ms becomes 1700000000.
 */
package com.obvora.internal.data.network.dto.request.updateuser

import android.app.Application
import android.location.Location
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO
import com.obvora.internal.features.analytics.data.room.models.PulsateScreenRecordDBO

/**
 * Collects the user and its related details into a single request object.
 *
 */
data class PulsateUpdateDataBody constructor(
    val application: Application,

    @Expose
    @SerializedName(value = "guid")
    val guid: String,

    val fcmToken: String,
    val pulsateUserDataDBO: PulsateUserDataDBO,
    val lastLocation: Location?,

    @Expose
    @SerializedName(value = "alias")
    val alias: String = pulsateUserDataDBO.alias,
    @Expose
    @SerializedName(value = "user")
    val user: PulsateUserBody = PulsateUserBody(
        application,
        pulsateUserDataDBO,
        fcmToken,
        true
    ),

    @Expose
    @SerializedName(value = "custom_tags")
    val custom_tags: List<PulsateUpdatePropertyBody>,

    @Expose
    @SerializedName(value = "user_actions")
    val user_actions: List<PulsateUserActionBody>,

    @Expose
    @SerializedName(value = "screen_records")
    val screen_records: List<PulsateScreenRecordDBO>,

    @Expose
    @SerializedName(value = "occurred_at")
    val occurred_at: Long = System.currentTimeMillis() / 1000,

    // Latitude and longitude of the last known location, unless its provider is the "null" placeholder
    @Expose
    @SerializedName(value = "current_location")
    var current_location: List<Double>? = if (lastLocation != null && lastLocation.provider != "null") {
        /**
         * Latitude comes first, then longitude, so 51.5 and -0.12 become [51.5, -0.12].
         */
        arrayListOf(lastLocation.latitude, lastLocation.longitude)
    } else {
        // Any caller can still pass its own list or null to override this default.
        null
    }
)
