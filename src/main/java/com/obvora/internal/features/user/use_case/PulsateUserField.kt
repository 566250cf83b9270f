/*
 * Defines the fixed set of user attributes that can be updated, one singleton per attribute, each
 * carrying a string key.
 */
package com.obvora.internal.features.user.use_case

/**
 * Being sealed, a when over these objects can be exhaustive without an else branch; each object
 * passes its own name as field, so the string and the object name match.
 */
sealed class PulsateUserField(val field: String) {

    object UPDATE_ALIAS : PulsateUserField("UPDATE_ALIAS")
    object UPDATE_FIRST_NAME : PulsateUserField("UPDATE_FIRST_NAME")
    object UPDATE_LAST_NAME : PulsateUserField("UPDATE_LAST_NAME")
    object UPDATE_EMAIL : PulsateUserField("UPDATE_EMAIL")
    object UPDATE_PHONE_NUMBER : PulsateUserField("UPDATE_PHONE_NUMBER")
    object UPDATE_AGE : PulsateUserField("UPDATE_AGE")
    object UPDATE_GENDER : PulsateUserField("UPDATE_GENDER")
    object UPDATE_PRIVACY : PulsateUserField("UPDATE_PRIVACY")

    /**
     * The location, notification, auth and avatar entries are set apart from the profile
     * attributes by blank lines.
     */
    object UPDATE_LOCATION_UPDATES : PulsateUserField("UPDATE_LOCATION_UPDATES")
    object UPDATE_LOCATION_WITH_BEACONS : PulsateUserField("UPDATE_LOCATION_WITH_BEACONS")

    object UPDATE_INAPP : PulsateUserField("UPDATE_INAPP")
    object UPDATE_PUSH : PulsateUserField("UPDATE_PUSH")
    object UPDATE_AUTH : PulsateUserField("UPDATE_AUTH")

    object UPDATE_AVATAR : PulsateUserField("UPDATE_AVATAR")
}
