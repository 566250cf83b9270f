/*
 * Applies one field change to the locally stored user record. Inside a single Room transaction it
 * reads the current record, overwrites the one field picked by the key with the given string, and
 * writes the whole record back.
 */
package com.obvora.internal.features.user.use_case.cases.data

import androidx.room.withTransaction
import com.obvora.internal.data.room.PulsateAppDatabase
import com.obvora.internal.data.room.user.PulsateUserRepo
import com.obvora.internal.features.user.use_case.PulsateUserField
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateUpdateUserData @Inject constructor(
    private val roomDatabase: PulsateAppDatabase,
    private val repo : PulsateUserRepo
) {
    suspend operator fun invoke(key: PulsateUserField, value: String) {
        // The read and the write share one transaction, so the read-modify-write runs as a unit
        // and a concurrent update cannot be lost between them.
        roomDatabase.withTransaction {
            val dbo = repo.getUserData()
            when(key) {
                PulsateUserField.UPDATE_FIRST_NAME -> dbo.firstName = value
                PulsateUserField.UPDATE_LAST_NAME -> dbo.lastName = value
                PulsateUserField.UPDATE_EMAIL -> dbo.email = value
                PulsateUserField.UPDATE_PHONE_NUMBER -> dbo.phoneNumber = value
                PulsateUserField.UPDATE_AGE -> dbo.age = value
                PulsateUserField.UPDATE_GENDER -> dbo.gender = value
                // Boolean fields become true only when value is exactly "true"; any other string,
                // such as "TRUE" or "1", stores false.
                PulsateUserField.UPDATE_PRIVACY -> dbo.privacy = value == "true"
                // One key sets three flags together: value "false" turns off location, beacon and
                // geofence in a single update.
                PulsateUserField.UPDATE_LOCATION_UPDATES -> {
                    dbo.isLocationEnabled = value == "true"
                    dbo.isBeaconEnabled = value == "true"
                    dbo.isGeofenceEnabled = value == "true"
                }
                PulsateUserField.UPDATE_LOCATION_WITH_BEACONS -> dbo.sendLocationWithBeacons = value == "true"
                PulsateUserField.UPDATE_INAPP -> dbo.isInAppEnabled = value == "true"
                PulsateUserField.UPDATE_PUSH -> dbo.isPushEnabled = value == "true"
                PulsateUserField.UPDATE_AUTH -> dbo.isAuthorized = value == "true"
                PulsateUserField.UPDATE_AVATAR -> dbo.avatar = value
                PulsateUserField.UPDATE_ALIAS -> dbo.alias = value
            }
            // The full record is written back, so every other field keeps the value it was read
            // with.
            repo.updateUserData(dbo)
        }
    }
}
