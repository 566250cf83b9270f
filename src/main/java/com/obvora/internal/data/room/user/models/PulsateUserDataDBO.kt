package com.obvora.internal.data.room.user.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The stored profile and opt-ins of one alias.
 */
@Entity(tableName = "pulsate_user_data")
data class PulsateUserDataDBO(
    @PrimaryKey
    var alias: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var email: String = "",
    var phoneNumber: String = "",
    var avatar: String = "",
    var gender: String = "",
    var age: String = "",
    var privacy: Boolean = true,
    var isAuthorized: Boolean = true,
    var isLocationEnabled: Boolean = true,
    var isGeofenceEnabled: Boolean = true,
    var isBeaconEnabled: Boolean = true,
    var sendLocationWithBeacons: Boolean = false,
    var isInAppEnabled: Boolean = true,
    var isPushEnabled: Boolean = true
)
