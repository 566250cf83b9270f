/*
 * Posts eight hard-coded sample notifications, four with BigTextStyle and four with
 * BigPictureStyle, which differ mainly in which text setters and styles they use.
 * showNotifications is the only entry point and calls the private builders in a fixed order. Each
 * builder decodes the large icon, wraps an empty Intent in a PendingIntent, configures a
 * NotificationCompat.Builder on the Pulsate channel and posts the result under the tag "PULSATE".
 * The only shared state is the Application resolved at construction, which serves as the Context
 * for resources, PendingIntents and the notification manager.
 */
package com.obvora.internal.features.fcm.notification

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.text.Html

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.obvora.R
import com.obvora.internal.PulsateProvider

/**
 * Does all of its work synchronously on the calling thread, including one bitmap decode for each
 * of the eight notifications.
 */
class PulsateDebugNotification {

    private val mApplication: Application

    /**
     * Assigned once here so mApplication can stay a non-null val; every builder below uses it as
     * its Context.
     */
    init {
        mApplication = PulsateProvider.getDI().application()
    }

    /**
     * All eight ids differ, so none replaces another within one call; calling again replaces each
     * notification in place because tag and id match.
     */
    fun showNotifications() {
        showBigTextNotification1()
        showBigTextNotification2()
        showBigTextNotification3()
        showBigTextNotification4()
        showBigPictureNotification1()
        showBigPictureNotification2()
        showBigPictureNotification3()
        showBigPictureNotification4()
    }

    private fun showBigTextNotification1() {
        val iconSmall = R.drawable.ic_notification
        // Decoded afresh on every call; the same bitmap serves as the large icon and, in the
        // picture variants, as the big picture too.
        val iconLarge = BitmapFactory.decodeResource(mApplication.getResources(), R.drawable.ic_notification_large)
        // Also used as the PendingIntent request code; the text variants use 441786870 to
        // 441786873 and the picture variants 1455101355 to 1455101358, so no two collide.
        val notificationId = 441786870
        val title = "Big Text Notification 1 Title"
        val subTitle = "Big Text Notification 1 Subtitle"
        val messageBody = "Big Text Notification 1 Message"

        val resultIntent = Intent()

        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent matching this request code and
        // Intent before creating a new one; FLAG_IMMUTABLE is the mutability flag Android 12 and
        // later require from apps that target them.
        val resultPendingIntent = PendingIntent.getActivity(
            mApplication, notificationId, resultIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )

        // In the expanded view, setBigContentTitle replaces the content title and bigText replaces
        // the content text; the collapsed view keeps the builder's own values.
        val bigTextStyle = NotificationCompat
            .BigTextStyle()
            .setBigContentTitle(title)
            .setSummaryText(subTitle)
            .bigText(messageBody)

        // On Android 8 and later a channel with this id must already exist, and the channel's
        // importance and vibration settings override setPriority and setVibrate, which take effect
        // only on older releases; the pattern {1000, 1000} means wait 1000 ms, then vibrate for
        // 1000 ms.
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(mApplication, mApplication.getString(R.string.pulsate_notification_channel_id))
                .setContentIntent(resultPendingIntent)
                .setSmallIcon(iconSmall)
                .setLargeIcon(iconLarge)
                .setContentTitle(title)
                .setSubText(subTitle)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setVibrate(longArrayOf(1000, 1000))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setStyle(bigTextStyle)

        // From Android 13 on, posting also needs the POST_NOTIFICATIONS runtime permission;
        // without it notify shows nothing.
        val manager: NotificationManagerCompat = NotificationManagerCompat.from(mApplication)
        // Tag plus id identify the notification: reposting with the same pair replaces it, and
        // cancelling it requires both values.
        manager.notify("PULSATE", notificationId, notificationBuilder.build())
    }

    /**
     * Same as the first text variant except for its id and a title that contains a literal
     * newline, with a separate string for subtext and summary.
     */
    private fun showBigTextNotification2() {
        val iconSmall = R.drawable.ic_notification
        val iconLarge = BitmapFactory.decodeResource(mApplication.getResources(), R.drawable.ic_notification_large)
        val notificationId = 441786871
        val title = "Title \n Subtitle 1"
        val subTitle = "Subtitle 2"
        val messageBody = "Big Text Notification 2 Message"

        val resultIntent = Intent()

        val resultPendingIntent = PendingIntent.getActivity(
            mApplication, notificationId, resultIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )

        val bigTextStyle = NotificationCompat
            .BigTextStyle()
            .setBigContentTitle(title)
            .setSummaryText(subTitle)
            .bigText(messageBody)

        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(mApplication, mApplication.getString(R.string.pulsate_notification_channel_id))
                .setContentIntent(resultPendingIntent)
                .setSmallIcon(iconSmall)
                .setLargeIcon(iconLarge)
                .setContentTitle(title)
                .setSubText(subTitle)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setVibrate(longArrayOf(1000, 1000))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setStyle(bigTextStyle)

        val manager: NotificationManagerCompat = NotificationManagerCompat.from(mApplication)
        manager.notify("PULSATE", notificationId, notificationBuilder.build())
    }

    private fun showBigTextNotification3() {
        // ContextCompat.getColor returns a packed ARGB Int, which string concatenation writes as
        // signed decimal: opaque white 0xFFFFFFFF becomes "-1", so the font attribute carries a
        // number rather than a #RRGGBB value.
        val subTitle = "<font color='" + ContextCompat.getColor(mApplication, R.color.pulsate_thread_card_admin_bubble_date_color) + "'>Big Text Notification 3 This is a very very very longer Subtitle</font>"
        val iconSmall = R.drawable.ic_notification
        val iconLarge = BitmapFactory.decodeResource(mApplication.getResources(), R.drawable.ic_notification_large)
        val notificationId = 441786872
        // The coloured subtitle markup is appended to the title, so a single title carries both
        // parts; this variant calls neither setSubText nor setSummaryText.
        val title = "Big Text Notification 3 This is a longer Title - " + subTitle
        val messageBody = "Big Text Notification 3 Message"

        val resultIntent = Intent()

        val resultPendingIntent = PendingIntent.getActivity(
            mApplication, notificationId, resultIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )

        // Html.fromHtml turns the markup into a Spanned, so the font colour becomes a span instead
        // of literal tags; the collapsed title below repeats the same conversion.
        val bigTextStyle = NotificationCompat
            .BigTextStyle()
            .setBigContentTitle(Html.fromHtml(title))
            .bigText(messageBody)

        // setColor sets the accent colour the system template applies, which is separate from the
        // HTML colour inside the title.
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(mApplication, mApplication.getString(R.string.pulsate_notification_channel_id))
                .setContentIntent(resultPendingIntent)
                .setSmallIcon(iconSmall)
                .setLargeIcon(iconLarge)
                .setContentTitle(Html.fromHtml(title))
                .setContentText(messageBody)
                .setColor(ContextCompat.getColor(mApplication, R.color.colorPrimary))
                .setAutoCancel(true)
                .setVibrate(longArrayOf(1000, 1000))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setStyle(bigTextStyle)

        val manager: NotificationManagerCompat = NotificationManagerCompat.from(mApplication)
        manager.notify("PULSATE", notificationId, notificationBuilder.build())
    }

    /**
     * Each text is the name of the setter that supplies it, so the rendered notification shows
     * which setter fills which slot.
     */
    private fun showBigTextNotification4() {
        val iconSmall = R.drawable.ic_notification
        val iconLarge = BitmapFactory.decodeResource(mApplication.getResources(), R.drawable.ic_notification_large)
        val notificationId = 441786873
        val title = "setContentTitle"
        val subTitle = "setSubText"
        val messageBody = "setContentText"

        val resultIntent = Intent()

        val resultPendingIntent = PendingIntent.getActivity(
            mApplication, notificationId, resultIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )

        // setStyle is called twice and the builder keeps only the last style, so "bigText2" and
        // "setSummaryText" are shown and "bigText1" is discarded.
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(mApplication, mApplication.getString(R.string.pulsate_notification_channel_id))
                .setContentIntent(resultPendingIntent)
                .setSmallIcon(iconSmall)
                .setLargeIcon(iconLarge)
                .setContentTitle(title)
                .setSubText(subTitle)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setVibrate(longArrayOf(1000, 1000))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setColor(ContextCompat.getColor(mApplication, R.color.colorPrimary))
                .setStyle(
                    NotificationCompat
                        .BigTextStyle()
                        .bigText("bigText1")
                )
                .setStyle(NotificationCompat.BigTextStyle().bigText("bigText2").setSummaryText("setSummaryText"))

        val manager: NotificationManagerCompat = NotificationManagerCompat.from(mApplication)
        manager.notify("PULSATE", notificationId, notificationBuilder.build())
    }

    private fun showBigPictureNotification1() {
        val iconSmall = R.drawable.ic_notification
        val iconLarge = BitmapFactory.decodeResource(mApplication.getResources(), R.drawable.ic_notification_large)
        val notificationId = 1455101355
        val title = "Title"
        val subTitle = "Subtitle"
        val messageBody = "Big Pic Notification 1 Message"

        val resultIntent = Intent()

        val resultPendingIntent = PendingIntent.getActivity(
            mApplication, notificationId, resultIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )

        // bigPicture shows the decoded icon as the expanded image, and bigLargeIcon sets the large
        // icon used while expanded, here the same bitmap; the message body doubles as the expanded
        // summary text.
        val bigPictureStyle = NotificationCompat
            .BigPictureStyle()
            .setBigContentTitle(title)
            .setSummaryText(messageBody)
            .bigPicture(iconLarge)
            .bigLargeIcon(iconLarge)

        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(mApplication, mApplication.getString(R.string.pulsate_notification_channel_id))
                .setContentIntent(resultPendingIntent)
                .setSmallIcon(iconSmall)
                .setLargeIcon(iconLarge)
                .setContentTitle(title)
                .setSubText(subTitle)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setVibrate(longArrayOf(1000, 1000))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setStyle(bigPictureStyle)

        val manager: NotificationManagerCompat = NotificationManagerCompat.from(mApplication)
        manager.notify("PULSATE", notificationId, notificationBuilder.build())
    }

    /**
     * Differs from the first picture variant only in its id, its message body and a title
     * containing a literal newline.
     */
    private fun showBigPictureNotification2() {
        val iconSmall = R.drawable.ic_notification
        val iconLarge = BitmapFactory.decodeResource(mApplication.getResources(), R.drawable.ic_notification_large)
        val notificationId = 1455101356
        val title = "Title \n Subtitle"
        val subTitle = "Subtitle"
        val messageBody = "Big Pic Notification 2 Message"

        val resultIntent = Intent()

        val resultPendingIntent = PendingIntent.getActivity(
            mApplication, notificationId, resultIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )

        val bigPictureStyle = NotificationCompat
            .BigPictureStyle()
            .setBigContentTitle(title)
            .setSummaryText(messageBody)
            .bigPicture(iconLarge)
            .bigLargeIcon(iconLarge)

        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(mApplication, mApplication.getString(R.string.pulsate_notification_channel_id))
                .setContentIntent(resultPendingIntent)
                .setSmallIcon(iconSmall)
                .setLargeIcon(iconLarge)
                .setContentTitle(title)
                .setSubText(subTitle)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setVibrate(longArrayOf(1000, 1000))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setStyle(bigPictureStyle)

        val manager: NotificationManagerCompat = NotificationManagerCompat.from(mApplication)
        manager.notify("PULSATE", notificationId, notificationBuilder.build())
    }

    private fun showBigPictureNotification3() {
        // Builds the same signed-decimal colour string as the third text variant, from a different
        // colour resource.
        val subTitle = "<font color='" + ContextCompat.getColor(mApplication, R.color.pulsate_thread_message_hint_color) + "'>Subtitle</font>"
        val iconSmall = R.drawable.ic_notification
        val iconLarge = BitmapFactory.decodeResource(mApplication.getResources(), R.drawable.ic_notification_large)
        val notificationId = 1455101357
        val title = "Title - " + subTitle
        val messageBody = "Big Pic Notification 3 Message"

        val resultIntent = Intent()

        val resultPendingIntent = PendingIntent.getActivity(
            mApplication, notificationId, resultIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )

        val bigPictureStyle = NotificationCompat
            .BigPictureStyle()
            .setBigContentTitle(Html.fromHtml(title))
            .setSummaryText(messageBody)
            .bigPicture(iconLarge)
            .bigLargeIcon(iconLarge)

        // Unlike the HTML text variant, this one sets no accent colour; the collapsed and expanded
        // titles each come from their own fromHtml call on the same markup.
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(mApplication, mApplication.getString(R.string.pulsate_notification_channel_id))
                .setContentIntent(resultPendingIntent)
                .setSmallIcon(iconSmall)
                .setLargeIcon(iconLarge)
                .setContentTitle(Html.fromHtml(title))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setVibrate(longArrayOf(1000, 1000))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setStyle(bigPictureStyle)

        val manager: NotificationManagerCompat = NotificationManagerCompat.from(mApplication)
        manager.notify("PULSATE", notificationId, notificationBuilder.build())
    }

    private fun showBigPictureNotification4() {
        val iconSmall = R.drawable.ic_notification
        val iconLarge = BitmapFactory.decodeResource(mApplication.getResources(), R.drawable.ic_notification_large)
        val notificationId = 1455101358
        val title = "setContentTitle"
        val subTitle = "setSubText"
        val messageBody = "setContentText"

        val resultIntent = Intent()

        val resultPendingIntent = PendingIntent.getActivity(
            mApplication, notificationId, resultIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )

        // The style strings are setter names, so the expanded texts can be told apart from the
        // collapsed content title, subtext and content text set below.
        val bigPictureStyle = NotificationCompat
            .BigPictureStyle()
            .setBigContentTitle("setBigContentTitle")
            .setSummaryText("setSummaryText")
            .bigPicture(iconLarge)
            .bigLargeIcon(iconLarge)

        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(mApplication, mApplication.getString(R.string.pulsate_notification_channel_id))
                .setContentIntent(resultPendingIntent)
                .setSmallIcon(iconSmall)
                .setLargeIcon(iconLarge)
                .setContentTitle(title)
                .setSubText(subTitle)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setVibrate(longArrayOf(1000, 1000))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setStyle(bigPictureStyle)

        val manager: NotificationManagerCompat = NotificationManagerCompat.from(mApplication)
        // Posted last, so after one showNotifications call this is the newest of the eight.
        manager.notify("PULSATE", notificationId, notificationBuilder.build())
    }
}
