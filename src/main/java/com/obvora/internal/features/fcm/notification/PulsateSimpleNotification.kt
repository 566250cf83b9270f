/*
 * Models a plain campaign push that Gson fills from the payload keys below and adapts to the
 * shared notification contract. Tapping opens PulsateNotificationClickActivity with the
 * destination, and dismissing notifies PulsateNotificationDismissReceiver. Reply is disabled, and
 * no large icon or reply target is given.
 */
package com.obvora.internal.features.fcm.notification

import android.app.PendingIntent

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.common.PulsateConstants
import com.obvora.internal.features.fcm.helper.PulsateNotificationClickActivity
import com.obvora.internal.features.fcm.receiver.PulsateNotificationDismissReceiver
import com.obvora.internal.util.PulsateDeviceUtils

internal class PulsateSimpleNotification: PulsateNotification() {

    @Expose
    @SerializedName("d")
    private val mDestination: String = ""

    @Expose
    @SerializedName("dt")
    private val mDestinationType: String = ""

    /**
     * Keys absent from the payload keep these initializers, so a missing title starts as the app
     * name; an explicitly empty title is caught later by getTitle.
     */
    @Expose
    @SerializedName("title")
    private val mTitle: String = PulsateDeviceUtils.getAppName()

    @Expose
    @SerializedName("subtitle")
    private val subTitle: String = ""

    /**
     * Key "at" here is the attachment type, while the talk payload reads the same key as the
     * sender's title.
     */
    @Expose
    @SerializedName("at")
    private val mAttachmentType: String = ""

    @Expose
    @SerializedName("au")
    private val mAttachmentUrl: String = ""

    override fun getSubTitle(): String {
        return subTitle
    }

    override fun getLargeIconUrl(): String {
        return ""
    }

    override fun getAllowReply(): String {
        return "false"
    }

    /**
     * The request code is the campaign guid's hash, so each campaign gets its own PendingIntent
     * instead of overwriting another's extras; a null guid falls back to 0, which every guid-less
     * notification shares.
     */
    override fun getPendingIntent(): PendingIntent? {
        return PulsateNotificationClickActivity.getPendingIntent(
            mApplication,
            "",
            PulsateConstants.CTAOrigin.NOTIFICATION_SIMPLE,
            mCampaignGuid,
            mExpiry,
            mDestination,
            mDestinationType,
            ArrayList(),
            mCampaignGuid?.hashCode() ?: 0
        )
    }

    /**
     * Requires mCampaignGuid to be set: a null guid throws here, while getPendingIntent tolerates
     * it.
     */
    override fun getDismissPendingIntent(): PendingIntent? {
        return PulsateNotificationDismissReceiver.getPendingIntent(
            mApplication,
            mCampaignGuid!!,
            "campaign"
        )
    }

    override fun getTitle(): String {
        // Falls back to the app name when the payload has no title
        return if (mTitle.isEmpty()) {
            PulsateDeviceUtils.getAppName()
        } else {
            mTitle
        }
    }

    override fun isSimplePush(): Boolean {
        return true
    }

    override fun isTalk(): Boolean {
        return false
    }

    override fun getReplyTarget(): String {
        return ""
    }

    override fun getAttachmentType(): String {
        return mAttachmentType
    }

    override fun getAttachmentUrl(): String {
        return mAttachmentUrl
    }
}
