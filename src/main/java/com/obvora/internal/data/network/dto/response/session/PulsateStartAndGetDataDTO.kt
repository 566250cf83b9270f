/*
 * Holds the fields Gson parses from a response carrying push opt-out, location tracking, an avatar
 * URL, geofences, beacons and an in-app notification, and turns them into one
 * PulsateStartAndGetData. Every nullable field gets a fixed default during conversion, and nested
 * DTOs convert through their own asDomainModel.
 */
package com.obvora.internal.data.network.dto.response.session

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.session.PulsateStartAndGetData
import com.obvora.internal.data.model.session.inappnotification.PulsateInAppNotification
import com.obvora.internal.data.network.dto.response.location.PulsateBeaconDTO
import com.obvora.internal.data.network.dto.response.location.PulsateGeofenceDTO
import com.obvora.internal.data.network.dto.response.session.inappnotification.PulsateInAppNotificationDTO

data class PulsateStartAndGetDataDTO(

    @SerializedName("opted_out_of_push")
    @Expose
    var optedOutOfPush: Boolean? = null,

    @SerializedName("location_tracking_enabled")
    @Expose
    var locationTrackingEnabled: Boolean? = null,

    @SerializedName("user_avatar_url")
    @Expose
    var userAvatarUrl: String? = null,

    @SerializedName("geofences")
    @Expose
    var geofences: List<PulsateGeofenceDTO>? = null,

    @SerializedName("beacons")
    @Expose
    var beacons: List<PulsateBeaconDTO>? = null,

    @SerializedName("in_app_notification")
    @Expose
    var inAppNotificationDTO: PulsateInAppNotificationDTO? = null,

    ) {

    /**
     * Missing flags default differently: opted_out_of_push reads as false, but
     * location_tracking_enabled reads as true, so tracking stays on unless the server sends false.
     * A missing in_app_notification becomes a notification built from 0, five empty strings and an
     * empty list instead of null.
     */
    fun asDomainModel(): PulsateStartAndGetData = PulsateStartAndGetData(
        optedOutOfPush = optedOutOfPush ?: false,
        locationTrackingEnabled = locationTrackingEnabled ?: true,
        userAvatarUrl = userAvatarUrl ?: "",
        geofences = geofences?.let { geofenceAsDomainModel(it) } ?: arrayListOf(),
        beacons = beacons?.let { beaconAsDomainModel(it) } ?: arrayListOf(),
        inAppNotification = inAppNotificationDTO?.asDomainModel()
            ?: PulsateInAppNotification(0, "", "", "", "", "", arrayListOf())
    )

    /**
     * Mapping keeps the server's order, and an empty list yields an empty list.
     */
    private fun geofenceAsDomainModel(geofences: List<PulsateGeofenceDTO>) =
        geofences.map(PulsateGeofenceDTO::asDomainModel)

    private fun beaconAsDomainModel(beacons: List<PulsateBeaconDTO>) =
        beacons.map(PulsateBeaconDTO::asDomainModel)
}
