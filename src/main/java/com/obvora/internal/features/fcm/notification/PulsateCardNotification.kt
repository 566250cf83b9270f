/*
 * Models a card-type push that Gson fills from short JSON keys, and supplies its notification
 * text, attachment fields and the PendingIntents for tapping and dismissing it. Both intents key
 * off the inherited campaign guid. The remaining overrides return fixed values marking this as
 * neither a simple nor a talk push, with replies off.
 */
package com.obvora.internal.features.fcm.notification

import android.app.PendingIntent

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.common.PulsateConstants
import com.obvora.internal.features.fcm.helper.PulsateNotificationClickActivity
import com.obvora.internal.features.fcm.receiver.PulsateNotificationDismissReceiver
import com.obvora.internal.util.PulsateDeviceUtils

class PulsateCardNotification: PulsateNotification() {

    @Expose
    @SerializedName("cs")
    private val mCampaignSubject: String = ""

    /**
     * Defaults to the app name when the payload lacks a title key; getTitle repeats the fallback
     * because an explicit empty string in the JSON overrides this default.
     */
    @Expose
    @SerializedName("title")
    private val mTitle: String = PulsateDeviceUtils.getAppName()

    @Expose
    @SerializedName("subtitle")
    private val mSubTitle: String = ""

    @Expose
    @SerializedName("at")
    private val mAttachmentType: String = ""

    @Expose
    @SerializedName("au")
    private val mAttachmentUrl: String = ""

    /**
     * Throws NullPointerException through the !! if mCampaignGuid is null when the dismiss intent
     * is built.
     */
    override fun getDismissPendingIntent(): PendingIntent? {
        return PulsateNotificationDismissReceiver.getPendingIntent(mApplication, mCampaignGuid!!, "campaign")
    }

    /**
     * The guid's hashCode is the request code, so each campaign usually gets its own PendingIntent
     * slot; a null guid gives 0 here instead of throwing.
     */
    override fun getPendingIntent(): PendingIntent? {
        return PulsateNotificationClickActivity.getPendingIntent(
                mApplication, "CardFrontActivity", PulsateConstants.CTAOrigin.NOTIFICATION,
                mCampaignGuid, mExpiry, "", "",
                ArrayList(), mCampaignGuid.hashCode())
    }

    override fun getTitle(): String {
        return if (mTitle.isEmpty()) PulsateDeviceUtils.getAppName() else mTitle
    }

    override fun getSubTitle(): String {
        return if (mSubTitle.isEmpty()) "" else mSubTitle
    }

    override fun getAttachmentType(): String {
        return mAttachmentType
    }

    override fun getAttachmentUrl(): String {
        return mAttachmentUrl
    }

    override fun isSimplePush(): Boolean {
        return false
    }

    override fun isTalk(): Boolean {
        return false
    }

    override fun getAllowReply(): String {
        return "false"
    }

    override fun getLargeIconUrl(): String {
        return ""
    }

    override fun getReplyTarget(): String {
        return "card"
    }
}
