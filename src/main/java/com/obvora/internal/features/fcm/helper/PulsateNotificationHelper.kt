/*
 * Turns a notification call-to-action intent into navigation. It reads the `PULSATE_*` extras,
 * fires any in-app events and hides the notification's inbox entry. It then either handles a
 * dismiss or unlocks the screen, chooses a destination intent by destination type, and starts it.
 * The lifecycle manager's `mCurrentActivity` tells it whether the app is already in the
 * foreground. That decides whether a back press is sent, whether the keyguard is dismissed and
 * whether "openapp" does anything.
 */
package com.obvora.internal.features.fcm.helper

import android.app.KeyguardManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.obvora.internal.PulsateProvider
import com.obvora.internal.common.PulsateConstants
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.feed.PulsateInboxActivity

object PulsateNotificationHelper {

    /**
     * `activity` may be null; then no keyguard handling or finishing happens, and `context` alone
     * starts the destination.
     */
    fun handleCTAClick(activity: AppCompatActivity?, context: Context, intent: Intent?) {
        if (intent == null) {
            return
        }
        val extras = intent.extras ?: return
        // The origin is read back from the serializable extra; if the extra is absent, the value
        // is null.
        val ctaOrigin = extras.get("PULSATE_CTA_ORIGIN") as PulsateConstants.CTAOrigin?
        val guid = extras.getString("PULSATE_GUID", "")
        val expiry = extras.getString("PULSATE_EXPIRY", "")
        val destination = extras.getString("PULSATE_DESTINATION", "")
        val destinationType = extras.getString("PULSATE_DESTINATION_TYPE", "")

        val inAppEvents = extras.getStringArrayList("PULSATE_IN_APP_EVENTS")
        val manager = PulsateProvider.getDI().pulsateManager()
        val pulsateLifecycleManager = PulsateProvider.getDI().pulsateLifecycleManager()

        // Events fire before routing, so they are sent even for "dismiss".
        if (!inAppEvents.isNullOrEmpty()) {
            manager.createEvents(inAppEvents)
        }

        val inboxManager = PulsateProvider.getDI().inboxManager()
        // Every path past the extras check hides the notification for this guid, including
        // "dismiss".
        inboxManager.hideNotification(guid)

        if (destinationType == "dismiss") {
            // For a dismiss from the back of a card while an app activity is showing, a back press
            // on the UI thread closes that screen. Nothing new is launched.
            if (ctaOrigin == PulsateConstants.CTAOrigin.BACK_OF_CARD && pulsateLifecycleManager.mCurrentActivity != null) {
                pulsateLifecycleManager.mCurrentActivity!!.runOnUiThread {
                    pulsateLifecycleManager.mCurrentActivity!!.onBackPressed()
                }
            }
            activity?.finish()
            return
        }
        //region Unlock the locked screen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            if (activity != null) {
                val km =
                    activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                if (km.isKeyguardLocked && pulsateLifecycleManager.mCurrentActivity == null) {
                    km.requestDismissKeyguard(activity, null)
                }
            }
        } else {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        }
        //endregion
        var destinationIntent: Intent? = null

        // CARD means card_front
        if (destinationType != null) {
            // An unlisted type leaves `destinationIntent` null, so nothing starts. "openapp" also
            // yields null when an activity is already current, which leaves the existing task as
            // it is.
            when (destinationType) {
                "openfeed" -> {
                    inboxManager.clearCardImpressionList()
                    destinationIntent = PulsateInboxActivity.createIntent(
                        "",
                        "",
                        "0",
                        PulsateConstants.CTAOrigin.NONE
                    )
                }

                "openapp" -> if (pulsateLifecycleManager.mCurrentActivity == null) {
                    destinationIntent = context.packageManager.getLaunchIntentForPackage(
                        context.packageName
                    )
                }

                "card_back" -> {
                    destinationIntent = PulsateInboxActivity.createIntent(
                        "CardBackActivity",
                        guid,
                        expiry,
                        ctaOrigin
                    )
                }

                "thiscard", "card" -> {
                    destinationIntent = PulsateInboxActivity.createIntent(
                        "CardFrontActivity",
                        guid,
                        expiry,
                        ctaOrigin
                    )
                }

                "feed" -> {
                    inboxManager.clearCardImpressionList()
                    destinationIntent = PulsateInboxActivity.createIntent(
                        "",
                        "",
                        "0",
                        PulsateConstants.CTAOrigin.NONE
                    )
                }

                "thread" -> {
                    destinationIntent = PulsateInboxActivity.createIntent(
                        "ThreadActivity",
                        guid,
                        expiry,
                        ctaOrigin
                    )
                }

                "url", "link" -> {
                    val uri =
                        if (destination.startsWith("https:", ignoreCase = true) || destination.startsWith("http:", ignoreCase = true)) Uri.parse(destination) else Uri.parse("https://$destination")
                    destinationIntent = Intent(Intent.ACTION_VIEW, uri)

                    destinationIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                    destinationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                "deeplink" -> {
                    destinationIntent = Intent(Intent.ACTION_VIEW, Uri.parse(destination))
                    destinationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
        }

        // This fallback runs only for an empty type. It routes by `PULSATE_ACTIVITY_NAME`, which
        // reads as "" when that extra is absent.
        if (destinationType == "") {
            //If destination type is not sent, then check the activity name.
            //Open activity based on activity name.
            val activityName = extras.getString("PULSATE_ACTIVITY_NAME", "")
            destinationIntent = PulsateInboxActivity.createIntent(
                activityName,
                guid,
                expiry,
                ctaOrigin
            )
        }

        if (destinationIntent != null) {
            // A missing handler, such as no browser or no app for a deep link, is reported and
            // logged rather than thrown back to the caller.
            try {
                context.startActivity(destinationIntent)
            } catch (e: ActivityNotFoundException) {
                PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                PulsateDebugLogger.showLog(
                    PulsateDebugLogger.LOG_PULSATE_MANAGER,
                    PulsateLogTag.PULSATE_MANAGER,
                    "Cannot find activity $destinationIntent"
                )
            }
        }
    }
}
