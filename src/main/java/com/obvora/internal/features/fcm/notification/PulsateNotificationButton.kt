/*
 * Holds one action button that Gson reads from the short keys of the payload's button JSON array;
 * PulsateNotification turns each one into a notification action with a click intent.
 */
package com.obvora.internal.features.fcm.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal class PulsateNotificationButton {
    @SerializedName("l")
    @Expose
    var label: String = ""

    @SerializedName("d")
    @Expose
    var destination: String = ""

    @SerializedName("dt")
    @Expose
    var destinationType: String = ""

    @SerializedName("on")
    @Expose
    var orderNumber: String = ""

    @SerializedName("iae")
    @Expose
    var inAppEvents: List<String> = ArrayList()
}
