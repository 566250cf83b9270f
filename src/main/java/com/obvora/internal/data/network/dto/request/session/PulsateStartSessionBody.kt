/*
 * Holds the JSON body for starting a session, with each annotated field written under its
 * snake_case name. The unannotated values (application, permission flag, token and last location)
 * only feed the defaults of the annotated fields, chiefly the nested device body and the current
 * location. Building it with the default location also sets the shared flag shouldUseGetData on
 * PulsateSessionManagerPrivate, so construction changes state that other code reads.
 */
package com.obvora.internal.data.network.dto.request.session

import android.app.Application
import android.location.Location
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.network.dto.request.updateuser.PulsateDeviceBody
import com.obvora.internal.features.session.PulsateSessionManagerPrivate

data class PulsateStartSessionBody(
    val application: Application,
    val isInAppPermissionGranted: Boolean,

    @Expose
    @SerializedName("guid")
    val guid: String,
    @Expose
    @SerializedName("alias")
    val alias: String,
    val fcmToken: String,
    val lastLocation: Location?,

    @Expose
    @SerializedName("device")
    val device: PulsateDeviceBody = PulsateDeviceBody(application, isInAppPermissionGranted, fcmToken, true),
    @Expose
    @SerializedName("occurred_at")
    val occurredAt: Long = System.currentTimeMillis()/1000,
    @Expose
    @SerializedName("localization_data")
    val withData: String = "true",
    @Expose
    @SerializedName("current_location")
    var currentLocation: List<Double>? =
        // A location whose provider is the text "null" counts as missing
        if (lastLocation != null && lastLocation.provider != "null") {
            /**
             * A usable location clears the flag; this runs only when currentLocation is left to
             * its default, so passing it explicitly leaves the flag untouched.
             */
            PulsateSessionManagerPrivate.shouldUseGetData = false
            /**
             * Sent as a two-element list, latitude first, then longitude.
             */
            arrayListOf(lastLocation.latitude, lastLocation.longitude)
        } else {
            // With no location, the flag is set and current_location is null.
            PulsateSessionManagerPrivate.shouldUseGetData = true
            null
        },
)
