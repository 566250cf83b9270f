/*
 * Turns a call-to-action tap into app navigation. getIntent packs the CTA's origin, guid, expiry,
 * destination, destination type and in-app event names into extras. onCreate passes its own intent
 * to handleCTAClick and finishes at once, so this activity never stays on screen. handleCTAClick
 * records the events and hides the guid's notification. It then either dismisses, or clears the
 * keyguard and opens the target chosen by the type string, often launching the app first when the
 * lifecycle manager tracks no current activity.
 */
package com.obvora.internal.util

import android.app.KeyguardManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.obvora.internal.PulsateProvider
import com.obvora.internal.common.PulsateConstants
import com.obvora.internal.common.PulsateConstants.CTAOrigin
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.feed.PulsateInboxActivity

class PulsateCallToActionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent ?: return

        // This activity serves both as the activity, used for keyguard handling and finish, and as
        // the context used to start the destination.
        handleCTAClick(
            activity = this,
            context = this,
            intent = intent
        )

        finish()
    }

    companion object {

        fun getIntent(
            ctaOrigin: PulsateConstants.CTAOrigin?,
            guid: String?,
            expiry: String?,
            destination: String?,
            destinationType: String?,
            inAppEventsList: List<String>?
        ): Intent {
            // The application context lets the intent be built without an Activity, which is why
            // FLAG_ACTIVITY_NEW_TASK is set below: Android needs a new task when starting an
            // activity from a non-Activity context.
            val context = PulsateProvider.getDI().application()
            val intent = Intent(context, PulsateCallToActionActivity::class.java)
            intent.putExtra("PULSATE_CTA_ORIGIN", ctaOrigin)
            intent.putExtra("PULSATE_GUID", guid)
            intent.putExtra("PULSATE_EXPIRY", expiry)
            intent.putExtra("PULSATE_DESTINATION", destination)
            intent.putExtra("PULSATE_DESTINATION_TYPE", destinationType)

            // A null list becomes an empty one, so this extra is always present, and the copy
            // gives putStringArrayListExtra the ArrayList it requires.
            val inAppEvents = inAppEventsList ?: arrayListOf()
            intent.putStringArrayListExtra(
                "PULSATE_IN_APP_EVENTS",
                ArrayList(inAppEvents)
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }

        /**
         * When called with a null activity, keyguard handling and finishing are skipped, but
         * events, notification hiding and navigation still run through context.
         */
        fun handleCTAClick(
            activity: PulsateCallToActionActivity?,
            context: Context,
            intent: Intent?
        ) {
            if (intent == null) return

            val extras = intent.extras ?: return

            // getString with a default returns "" for a missing or null key, so guid, expiry,
            // destination and destinationType are never null, while the origin and the event list
            // can be.
            val ctaOrigin = extras.get("PULSATE_CTA_ORIGIN") as CTAOrigin?
            val guid = extras.getString("PULSATE_GUID", "")
            val expiry = extras.getString("PULSATE_EXPIRY", "")
            val destination = extras.getString("PULSATE_DESTINATION", "")
            val destinationType = extras.getString("PULSATE_DESTINATION_TYPE", "")
            val pulsateInAppEvents = extras.getStringArrayList("PULSATE_IN_APP_EVENTS")

            val pulsateManager = PulsateProvider.getDI().pulsateManager()
            val pulsateLifecycleManager = PulsateProvider.getDI().pulsateLifecycleManager()

            pulsateInAppEvents?.let {
                if (!pulsateInAppEvents.isNullOrEmpty()) {
                    pulsateManager.createEvents(it)
                }
            }

            val inboxManager = PulsateProvider.getDI().inboxManager()
            // The notification is hidden before any navigation, including for dismiss.
            inboxManager.hideNotification(guid)

            PulsateProvider.getDI().dataManager()

            when (destinationType) {
                "dismiss" -> {
                    // Only back-of-card dismissals press back on the current foreground activity,
                    // posted to its UI thread; every other origin just finishes this activity.
                    if (ctaOrigin == CTAOrigin.BACK_OF_CARD) {
                        pulsateLifecycleManager.mCurrentActivity?.runOnUiThread {
                            pulsateLifecycleManager.mCurrentActivity!!.onBackPressed()
                        }
                    }
                    activity?.finish()
                    return
                }
            }

            // From API 27, requestDismissKeyguard is called only when no app activity is current.
            // Older versions set FLAG_DISMISS_KEYGUARD on this activity's window instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                activity?.let {
                    val keyguardManager = it
                        .getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                    if (pulsateLifecycleManager.mCurrentActivity == null) {
                        keyguardManager.requestDismissKeyguard(it, null)
                    }
                }
            } else {
                activity?.window?.addFlags(
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                )
            }

            // Unlisted types navigate nowhere, though events, notification hiding and keyguard
            // handling have already run.
            when (destinationType) {
                "url", "link" -> {
                    val uri: Uri =
                        if (!destination.startsWith("https:", ignoreCase = true) &&
                            !destination.startsWith("http:", ignoreCase = true)
                        ) {
                            Uri.parse("https://$destination")
                        } else {
                            Uri.parse(destination)
                        }
                    val i = Intent(Intent.ACTION_VIEW, uri)
                    // MULTIPLE_TASK together with NEW_TASK asks for a fresh task for the viewer,
                    // and NEW_TASK is needed since context may not be an Activity.
                    i.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(i)
                }

                "card", "thiscard" -> {
                    // When the app is not in the foreground, its launch activity is started first
                    // so that the card opens over the app.
                    if (pulsateLifecycleManager.mCurrentActivity == null) {
                        context.startActivity(context.packageManager.getLaunchIntentForPackage(context.packageName))
                    }
                    context.startActivity(
                        PulsateInboxActivity.createIntent(
                            "CardFrontActivity",
                            guid,
                            expiry,
                            ctaOrigin
                        )
                    )
                }

                "deeplink" -> {
                    val deeplink = Intent(Intent.ACTION_VIEW, Uri.parse(destination))
                    deeplink.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    // A deeplink with no handling activity is reported through caughtException and
                    // logged, and no other exception type is caught here.
                    try {
                        context.startActivity(deeplink)
                    } catch (e: ActivityNotFoundException) {
                        PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)

                        PulsateDebugLogger.showLog(
                            PulsateDebugLogger.LOG_PULSATE_MANAGER,
                            PulsateLogTag.PULSATE_MANAGER,
                            "Cannot find activity for deeplink $destination"
                        )
                    }
                }

                "openapp" -> {
                    if (pulsateLifecycleManager.mCurrentActivity == null) {
                        val i = context.packageManager.getLaunchIntentForPackage(context.packageName)
                        context.startActivity(i)
                    }
                }

                "card_back" -> {
                    // The back of a card opens only for CUSTOM_CARD origins, and any other origin
                    // returns here without navigating.
                    if (ctaOrigin != CTAOrigin.CUSTOM_CARD) return
                    if (pulsateLifecycleManager.mCurrentActivity == null) {
                        context.startActivity(context.packageManager.getLaunchIntentForPackage(context.packageName))
                    }
                    context.startActivity(
                        PulsateInboxActivity.createIntent(
                            "CardBackActivity",
                            guid,
                            expiry,
                            ctaOrigin
                        )
                    )
                }

                "openfeed", "feed" -> {
                    if (pulsateLifecycleManager.mCurrentActivity == null) {
                        context.startActivity(context.packageManager.getLaunchIntentForPackage(context.packageName))
                    }
                    pulsateManager.showFeed()
                }

                "thread" -> {
                    if (pulsateLifecycleManager.mCurrentActivity == null) {
                        context.startActivity(context.packageManager.getLaunchIntentForPackage(context.packageName))
                    }
                    context.startActivity(
                        PulsateInboxActivity.createIntent(
                            "ThreadActivity",
                            guid,
                            expiry,
                            ctaOrigin
                        )
                    )
                }
            }
        }
    }
}
