/*
 * Builds the JSON body for a user update from a stored user record, an FCM token and a permissions
 * flag. Each annotated field defaults to the matching record value. The device field is built from
 * the application, the record's in-app flag, the token and the flag. The first four constructor
 * parameters carry no JSON name and only feed those defaults.
 */
package com.obvora.internal.data.network.dto.request.updateuser

import android.app.Application
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO

/**
 * Defaults are evaluated in parameter order, so each one can read pulsateUserDataDBO and the other
 * earlier parameters. Passing a field explicitly overrides the record value; for example, phone
 * otherwise comes from phoneNumber.
 */
data class PulsateUserBody(
    val application: Application,
    val pulsateUserDataDBO: PulsateUserDataDBO,
    val fcmToken: String,
    val sendPermissions: Boolean,
    @Expose
    @SerializedName("firstName")
    val firstName: String? = pulsateUserDataDBO.firstName,
    @Expose
    @SerializedName("lastName")
    val lastName: String? = pulsateUserDataDBO.lastName,
    @Expose
    @SerializedName("email")
    val email: String? = pulsateUserDataDBO.email,
    @Expose
    @SerializedName("phone")
    val phone: String? = pulsateUserDataDBO.phoneNumber,
    @Expose
    @SerializedName("age")
    val age: String? = pulsateUserDataDBO.age,
    @Expose
    @SerializedName("gender")
    val gender: String? = pulsateUserDataDBO.gender,
    @Expose
    @SerializedName("device")
    val device: PulsateDeviceBody = PulsateDeviceBody(
                application = application,
                isInAppPermissionGranted = pulsateUserDataDBO.isInAppEnabled,
                token = fcmToken,
                sendPermissions = sendPermissions,
            )
)
