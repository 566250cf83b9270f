/*
 * Builds and posts an Android notification from a push payload whose fields Gson fills from short
 * JSON keys, while subclasses supply the title, image URLs, intents and flags. createAndShow first
 * asks the inbox manager whether the notification should be shown. It then waits for Glide to
 * download the large icon and any attachment image, so the calling thread is blocked until both
 * finish. When a thread id is set it posts a group summary first, then the notification, keyed by
 * the hash of the campaign or talk GUID, with buttons parsed from mButtons and an optional reply
 * action. Without push permission nothing is posted, and a "push_bounce" user action is recorded
 * on an IO coroutine instead.
 */
package com.obvora.internal.features.fcm.notification

import android.app.Notification
import android.app.PendingIntent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.obvora.R
import com.obvora.internal.PulsateProvider
import com.obvora.internal.common.PulsateConstants
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.fcm.helper.PulsateNotificationClickButtonActivity
import com.obvora.internal.features.fcm.receiver.PulsateNotificationQuickReplyService
import com.obvora.internal.util.PulsateDeviceUtils
import java.lang.reflect.Type
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

abstract class PulsateNotification {
    /**
     * Used as the context for the notification builders, the notification manager, Glide loads and
     * string lookups.
     */
    val mApplication = PulsateProvider.getDI().application()

    // Pulsate objects
    private val mInboxManager = PulsateProvider.getDI().inboxManager()
    /**
     * Every exception this class catches, including failures inside the bounce coroutine, is
     * reported here rather than rethrown.
     */
    private val mNewRelic = PulsateProvider.getDI().pulsateNewRelicManager()

    //region Variables
    abstract fun getTitle(): String?
    abstract fun getSubTitle(): String?
    abstract fun getLargeIconUrl(): String
    abstract fun getAttachmentType(): String
    abstract fun getAttachmentUrl(): String
    /**
     * Only the exact string "true" adds the reply action; any other value, including "True",
     * leaves it out.
     */
    abstract fun getAllowReply(): String
    abstract fun getReplyTarget(): String
    /**
     * Becomes the content intent (tap on the notification); the dismiss intent below becomes the
     * delete intent.
     */
    abstract fun getPendingIntent(): PendingIntent?
    abstract fun getDismissPendingIntent(): PendingIntent?
    abstract fun isTalk(): Boolean
    abstract fun isSimplePush(): Boolean
    //endregion

    //region Properties
    @SerializedName("cg")
    @Expose
    var mCampaignGuid: String? = ""

    /**
     * Used only when mCampaignGuid is null or empty; see getNotificationGUID.
     */
    @SerializedName("tg")
    @Expose
    var mTalkGuid: String? = ""

    /**
     * Shown as the collapsed content text, and also as the expanded big text or as the picture
     * summary.
     */
    @SerializedName("message")
    @Expose
    var mMessage: String = ""

    /**
     * Passed unchanged into each button's click intent.
     */
    @SerializedName("ea")
    @Expose
    var mExpiry: String = ""

    /**
     * An empty value means no group and no summary notification; a non-empty value is the group
     * key, the summary's subtext, and, through its hashCode, the summary's notification id.
     */
    @SerializedName("thread-id")
    @Expose
    var mGroup: String = ""

    /**
     * Used only when createAndShow receives -1.
     */
    @SerializedName("badge")
    @Expose
    var mBadge: Int = 0

    /**
     * Holds a JSON array as a string; it is parsed into PulsateNotificationButton objects only
     * when the notification is built.
     */
    @SerializedName("b")
    @Expose
    var mButtons: String = ""
    //endregion

    //region Public methods

    /**
     * Create and show notification
     * @param badge Badge count, or -1 to use the badge from the payload
     */
    fun createAndShow(badge: Int) {
        PulsateDebugLogger.showLog(
            PulsateDebugLogger.LOG_PULSATE_FCM,
            PulsateLogTag.PULSATE_FCM,
            "PulsateNotification - createAndShow"
        )

        // Ask the inbox manager whether this notification should be shown
        if (!mInboxManager.shouldShowNotification(getNotificationGUID(), isTalk(), isSimplePush())) {
            PulsateDebugLogger.showLog(
                PulsateDebugLogger.LOG_PULSATE_FCM,
                PulsateLogTag.PULSATE_FCM,
                "PulsateNotification - createAndShow - !mPulsateInboxManager.shouldShowNotification"
            )
            // Returning here skips the image downloads, the posting and the push_bounce record.
            return
        }

        // Arguments are evaluated left to right, so the large icon download finishes before the
        // attachment download starts.
        createNotification(getLargeIcon(), getAttachmentImage(), badge)
    }
    //endregion

    //region Private methods
    private val mScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * SupervisorJob stops one failed bounce insert from cancelling the scope for later launches,
     * and the handler sends that failure to mNewRelic.
     */
    private val mHandler = CoroutineExceptionHandler { _, exception ->
        mNewRelic.caughtException(exception)
    }

    /**
     * Picks the expanded style from whether an attachment image loaded, posts any group summary,
     * builds the notification with its actions, then either posts it or records a bounce.
     */
    private fun createNotification(largeBitmap: Bitmap?, attachmentImage: Bitmap?, badge: Int) {
        var largeBitmap1 = largeBitmap
        var big: NotificationCompat.Style
        if (attachmentImage != null) {
            big = NotificationCompat.BigPictureStyle()
                .setBigContentTitle(getTitle())
                .setSummaryText(mMessage)
                .bigPicture(attachmentImage).bigLargeIcon(null as Bitmap?)
            // With a picture, the attachment replaces the downloaded icon as the collapsed large
            // icon, and bigLargeIcon(null) hides the large icon when expanded.
            largeBitmap1 = attachmentImage
        } else {
            big = NotificationCompat.BigTextStyle()
                .setBigContentTitle(getTitle())
                .bigText(mMessage)
        }

        // Create summary group
        createSummaryGroup()
        val mBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(mApplication, mApplication.getString(R.string.pulsate_notification_channel_id))
                .setContentIntent(getPendingIntent())
                .setDeleteIntent(getDismissPendingIntent())
                .setContentTitle(getTitle())
                .setContentText(mMessage)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(largeBitmap1)
                .setAutoCancel(true)
                .setVibrate(longArrayOf(1000, 1000))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setGroup(mGroup)
                .setStyle(big)
                .setNumber(if (badge != -1) badge else mBadge)// the badge value
        // Actions must be added before build() below, or they are not part of the posted
        // notification.
        addButtonsToNotification(mBuilder)
        val mNotificationManager: NotificationManagerCompat = NotificationManagerCompat.from(mApplication)
        val hasPermission = PulsateDeviceUtils.isPushPermissionGranted()
        if (hasPermission) {
            PulsateDebugLogger.showLog(
                PulsateDebugLogger.LOG_PULSATE_FCM,
                PulsateLogTag.PULSATE_FCM,
                "PulsateNotification - createNotification - mNotificationManager.notify - guid: " + getNotificationGUID() + " guid.hashCode: " + getNotificationGUID().hashCode()
            )
            // mId allows you to update the notification later on.
            try {
                // Two payloads with the same GUID produce the same id, so the later one replaces
                // the earlier one on screen.
                mNotificationManager.notify(getNotificationGUID().hashCode(), mBuilder.build())
            } catch (e: SecurityException) {
                // A refused post is only reported; because hasPermission was true, no bounce is
                // recorded for it.
                mNewRelic.caughtException(e)
            }
        }
        if (!hasPermission) {
            val userUseCases = PulsateProvider.getDI().userUseCases()
            // The insert runs on the IO scope after this method has returned, so the caller does
            // not wait for it.
            mScope.launch(mHandler) {
                // Records the GUID and its type ("campaign", "talk" or empty) under the action
                // name "push_bounce".
                userUseCases.insertUserAction.invoke(getNotificationGUID(), "push_bounce", getNotificationType(), true)
            }
        }
    }

    /**
     * Runs before the child notification is posted, so the child joins an existing summary;
     * reposting the same group reuses the id mGroup.hashCode(), so the summary is replaced rather
     * than duplicated.
     */
    private fun createSummaryGroup() {
        if (mGroup.isEmpty()) {
            return
        }

        val notification: Notification =
            NotificationCompat.Builder(mApplication, mApplication.getString(R.string.pulsate_notification_channel_id))
                .setSubText(mGroup)
                .setSmallIcon(R.drawable.ic_notification)
                .setGroup(mGroup)
                .setGroupSummary(true)
                .build()

        val mNotificationManager: NotificationManagerCompat = NotificationManagerCompat.from(mApplication)

        if (PulsateDeviceUtils.isPushPermissionGranted()) {
            try {
                mNotificationManager.notify(mGroup.hashCode(), notification)
            } catch (e: SecurityException) {
                mNewRelic.caughtException(e)
            }
        }
    }

    /**
     * The campaign GUID takes precedence: cg "A" with tg "B" gives "A", cg "" with tg "B" gives
     * "B", and both empty or null gives an empty string.
     */
    fun getNotificationGUID(): String {
        // Check campaign guid
        if (mCampaignGuid != null && mCampaignGuid!!.isNotEmpty()) {
            return mCampaignGuid!!
        }

        // Check talk guid
        if (mTalkGuid != null && mTalkGuid!!.isNotEmpty()) {
            return mTalkGuid!!
        }

        return ""
    }

    /**
     * Checks the fields in the same order as getNotificationGUID, so the type always matches the
     * GUID returned.
     */
    fun getNotificationType(): String {
        // Check campaign guid
        if (mCampaignGuid != null && mCampaignGuid!!.isNotEmpty()) {
            return "campaign"
        }

        // Check talk guid
        if (mTalkGuid != null && mTalkGuid!!.isNotEmpty()) {
            return "talk"
        }

        return ""
    }

    /**
     * Falls back to the bundled ic_notification_large drawable when the URL is empty or the
     * download fails.
     */
    private fun getLargeIcon(): Bitmap? {
        PulsateDebugLogger.showLog(
            PulsateDebugLogger.LOG_PULSATE_FCM,
            PulsateLogTag.PULSATE_FCM,
            "PulsateNotification - getLargeIcon() - url: " + getLargeIconUrl()
        )

        var bm: Bitmap? = null //defaults to the placeholder profile, else the image downloaded image

        if (getLargeIconUrl().isNotEmpty()) {
            val glideBitmap: FutureTarget<Bitmap> = Glide.with(mApplication)
                .asBitmap()
                .load(getLargeIconUrl())
                .apply(RequestOptions.circleCropTransform())
                .submit()

            try {
                // get() blocks until Glide finishes loading and cropping; load failures arrive
                // wrapped in ExecutionException.
                bm = glideBitmap.get()
            } catch (e: ExecutionException) {
                mNewRelic.caughtException(e)
                PulsateDebugLogger.showLog(
                    PulsateDebugLogger.LOG_PULSATE_FCM,
                    PulsateLogTag.PULSATE_FCM,
                    "PulsateNotification - getLargeIcon() - exception - " + e.message
                )
            } catch (e: InterruptedException) {
                mNewRelic.caughtException(e)
                PulsateDebugLogger.showLog(
                    PulsateDebugLogger.LOG_PULSATE_FCM,
                    PulsateLogTag.PULSATE_FCM,
                    "PulsateNotification - getLargeIcon() - exception - " + e.message
                )
            }
        }

        return bm ?: BitmapFactory.decodeResource(mApplication.resources, R.drawable.ic_notification_large)
    }

    /**
     * Only the exact lowercase types "jpeg", "jpg" and "png" are fetched; any other type,
     * including "JPG", returns null, and the notification then uses BigTextStyle.
     */
    private fun getAttachmentImage(): Bitmap? {
        PulsateDebugLogger.showLog(
            PulsateDebugLogger.LOG_PULSATE_FCM,
            PulsateLogTag.PULSATE_FCM,
            "PulsateNotification - getAttachmentImage() - url: " + getAttachmentUrl() + " type: " + getAttachmentType()
        )

        // Check is an support image
        if (getAttachmentType() != "jpeg" &&
            getAttachmentType() != "jpg" &&
            getAttachmentType() != "png") {
            return null
        }

        var bm: Bitmap? = null

        val glideBitmap: FutureTarget<Bitmap> = Glide.with(mApplication)
            .asBitmap()
            .load(getAttachmentUrl())
            .apply(RequestOptions.overrideOf(600, 300))
            .submit()

        try {
            bm = glideBitmap.get()
        } catch (e: ExecutionException) {
            mNewRelic.caughtException(e)
            PulsateDebugLogger.showLog(
                PulsateDebugLogger.LOG_PULSATE_FCM,
                PulsateLogTag.PULSATE_FCM,
                "PulsateNotification - getAttachmentImage() - exception - " + e.message
            )
        } catch (e: InterruptedException) {
            mNewRelic.caughtException(e)
            PulsateDebugLogger.showLog(
                PulsateDebugLogger.LOG_PULSATE_FCM,
                PulsateLogTag.PULSATE_FCM,
                "PulsateNotification - getAttachmentImage() - exception - " + e.message
            )
        }

        // A null result here also makes createNotification fall back to BigTextStyle.
        return bm
    }

    /**
     * Payload buttons are added first in their JSON array order, with orderNumber only passed into
     * the intent, and then the reply action last.
     */
    private fun addButtonsToNotification(mBuilder: NotificationCompat.Builder) {
        // Add buttons
        if (mButtons.isNotEmpty()) {
            val listType: Type = object : TypeToken<List<PulsateNotificationButton>>() {}.type
            // The TypeToken keeps the generic element type, so Gson builds
            // PulsateNotificationButton objects instead of maps.
            val mList = Gson().fromJson<List<PulsateNotificationButton>>(mButtons, listType)
            for (button in mList) {
                val pendingIntent = PulsateNotificationClickButtonActivity.getPendingIntent(
                    mApplication,
                    PulsateConstants.CTAOrigin.NOTIFICATION_BUTTON,
                    getNotificationGUID(),
                    button.label,
                    mExpiry,
                    button.destination,
                    button.destinationType,
                    button.orderNumber,
                    button.inAppEvents
                )

                // Icon id 0 gives an action with no icon; the visible text is the label after
                // emoji mapping.
                mBuilder.addAction(
                    NotificationCompat.Action(0, changeLabelToEmoji(button.label), pendingIntent)
                )
            }
        }

        // Add reply button
        if (getAllowReply() == "true") {
            val replyLabel = mApplication.getString(R.string.pulsate_reply_button_label)
            // Text the user types is returned in the RemoteInput results under "key_text_reply",
            // so the reply receiver must read that same key.
            val remoteInput: RemoteInput = RemoteInput.Builder("key_text_reply")
                .setLabel(replyLabel)
                .build()

            // The reply intent carries the notification GUID and the reply target from the
            // subclass.
            val pendingIntent = PulsateNotificationQuickReplyService.getPendingIntent(mApplication, getNotificationGUID(), getReplyTarget())

            val action = NotificationCompat.Action.Builder(0, "Reply", pendingIntent)
                .addRemoteInput(remoteInput)
                .build()

            mBuilder.addAction(action)
        }
    }

    /**
     * Maps five fixed label names to emoji strings; any other label is returned unchanged, so "Buy
     * now" stays "Buy now".
     */
    private fun changeLabelToEmoji(label: String): String {
        val newLabel: String
        newLabel = when (label) {
            "EmojiLike" -> {
                "\uD83D\uDE00"
            }
            "EmojiNeutral" -> {
                "\uD83D\uDE10"
            }
            "EmojiDislike" -> {
                "\uD83D\uDE1E"
            }
            "EmojiUpvote" -> {
                "\uD83D\uDC4D"
            }
            "EmojiDownvote" -> {
                "\uD83D\uDC4E"
            }
            else -> {
                label
            }
        }
        return newLabel
    }
    //endregion
}
