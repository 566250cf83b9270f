/*
 * Describes the device for request bodies: platform, language, OS version, SDK and app version,
 * time zone, push token and permission states. Most of these values come from defaults that are
 * read when the object is built. The permission fields are nullable and are filled only when
 * sendPermissions is true. Otherwise they stay null, so a body built with sendPermissions false
 * can leave them out.
 */
package com.obvora.internal.data.network.dto.request.updateuser

import android.app.Application
import android.os.Build
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.util.PulsateDeviceUtils
import java.util.Locale
import java.util.TimeZone

/**
 * Defaults are evaluated at each construction, so locale, time zone and permissions reflect that
 * moment. The session body passes sendPermissions as true. The timezone field is the short
 * standard-time display name of the default zone. The in-app permission field echoes the caller's
 * flag rather than querying PulsateDeviceUtils.
 */
data class PulsateDeviceBody(
    val application: Application,
    val isInAppPermissionGranted: Boolean,
    @Expose
    @SerializedName("token")
    val token: String,
    val sendPermissions: Boolean,
    @Expose
    @SerializedName("type")
    val type: String = "android",
    @Expose
    @SerializedName("language")
    val language: String = Locale.getDefault().language,
    @Expose
    @SerializedName("os_version")
    val osVersion: String = Build.VERSION.RELEASE,
    @Expose
    @SerializedName("sdk_version")
    val sdkVersion: String = "4.2.3",
    @Expose
    @SerializedName("app_version")
    val appVersion: String = PulsateDeviceUtils.getAppVersion(),
    @Expose
    @SerializedName("timezone")
    val timezone: String = "" + TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT),
    @Expose
    @SerializedName("location_permission")
    var locationPermission: Boolean? = if (sendPermissions) PulsateDeviceUtils.isLocationPermissionGranted() else null,
    @Expose
    @SerializedName("background_location_permission")
    var backgroundLocationPermission: Boolean? = if (sendPermissions) PulsateDeviceUtils.isBackgroundLocationPermissionGranted() else null,
    @Expose
    @SerializedName("push_permission")
    var pushPermission: Boolean? = if (sendPermissions) PulsateDeviceUtils.isPushPermissionGranted() else null,
    @Expose
    @SerializedName("in_app_permission")
    var inAppPermission: Boolean? = if (sendPermissions) isInAppPermissionGranted else null,
) {
}
