/*
 * Models a conversation push whose title is built from the sender fields. Reply is allowed, and
 * replies are routed to "talk". Tapping opens the thread screen through
 * PulsateNotificationClickActivity keyed by mTalkGuid, and dismissing reports a "talk" dismissal.
 */
package com.obvora.internal.features.fcm.notification

import android.app.PendingIntent

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvora.internal.common.PulsateConstants
import com.obvora.internal.features.fcm.helper.PulsateNotificationClickActivity
import com.obvora.internal.features.fcm.receiver.PulsateNotificationDismissReceiver

internal class PulsateTalkNotification: PulsateNotification() {


    @Expose
    @SerializedName("an")
    private val mSenderName: String? = ""

    /**
     * Reads key "at" as the sender's title, while the simple payload reads the same key as its
     * attachment type.
     */
    @Expose
    @SerializedName("at")
    private val mSenderTitle: String? = ""

    @Expose
    @SerializedName("aa")
    private val mSenderAvatar: String = ""

    /**
     * Expiry is passed as "0" with empty destination fields, and the talk guid's hash keeps each
     * conversation's tap intent separate; a null guid gives 0.
     */
    override fun getPendingIntent(): PendingIntent? {
        return PulsateNotificationClickActivity.getPendingIntent(
            mApplication,
            "ThreadActivity",
            PulsateConstants.CTAOrigin.NOTIFICATION,
            mTalkGuid,
            "0",
            "",
            "",
            ArrayList(),
            mTalkGuid?.hashCode() ?: 0
        )
    }

    /**
     * Requires mTalkGuid to be non-null, or the !! throws.
     */
    override fun getDismissPendingIntent(): PendingIntent? {
        return PulsateNotificationDismissReceiver.getPendingIntent(
            mApplication,
            mTalkGuid!!,
            "talk"
        )
    }

    /**
     * Nulls arise only from explicit JSON nulls, since the defaults are empty strings. For
     * example, name "Agent" and title "Support" give "Agent Support", and two empty strings give a
     * single space.
     */
    override fun getTitle(): String? {
        return when {
            mSenderName == null && mSenderTitle == null -> ""
            mSenderName == null -> mSenderTitle
            mSenderTitle == null -> mSenderName
            else -> "$mSenderName $mSenderTitle"
        }
    }

    override fun isSimplePush(): Boolean {
        return false
    }

    override fun isTalk(): Boolean {
        return true
    }

    override fun getReplyTarget(): String {
        return "talk"
    }

    override fun getSubTitle(): String? {
        return ""
    }

    override fun getLargeIconUrl(): String {
        return mSenderAvatar
    }

    override fun getAllowReply(): String {
        return "true"
    }

    override fun getAttachmentType(): String {
        return ""
    }

    override fun getAttachmentUrl(): String {
        return ""
    }

}
