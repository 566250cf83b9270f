/*
 * Handles a tap on a push notification: it records a "push_click" user action on a background
 * coroutine, passes the intent to PulsateNotificationHelper.handleCTAClick and then finishes. The
 * companion object writes the PULSATE_* extras into an intent and can wrap it in a PendingIntent.
 * onReceive reads the same keys back, so the key strings must match on both sides. A relaunch from
 * recents skips the recording and dispatches a fresh "openapp" intent with empty fields.
 */
package com.obvora.internal.features.fcm.helper

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.obvora.R
import com.obvora.internal.PulsateProvider
import com.obvora.internal.common.PulsateConstants.CTAOrigin
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PulsateNotificationClickActivity : AppCompatActivity() {
    /**
     * The IO dispatcher keeps the database insert off the main thread. The SupervisorJob stops one
     * failed launch from cancelling the scope for later launches.
     */
    private val mScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Passed to every launch in onReceive, so an insert that throws is reported to the New Relic
     * manager instead of surfacing as an uncaught coroutine exception.
     */
    private val mHandler: CoroutineExceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(exception)
        }
    }

    /**
     * Handle the notification click event and navigate to the appropriate activity
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent ?: return
        // Android sets LAUNCHED_FROM_HISTORY when the task is reopened from recents, and the old
        // intent comes back with it. In that case the old extras are neither recorded nor
        // dispatched again; the else branch builds a neutral intent with CTAOrigin.NONE and
        // destination type "openapp".
        if (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == 0) {
            onReceive(intent)
            PulsateNotificationHelper.handleCTAClick(this, this, intent)
        } else {
            PulsateNotificationHelper.handleCTAClick(
                this,
                this,
                getIntent(
                    this.application,
                    "",
                    CTAOrigin.NONE,
                    "",
                    "",
                    "",
                    "openapp",
                    ArrayList()
                )
            )
        }
        // Finishes straight after dispatch. Inserts launched in onReceive run in mScope and are
        // not tied to this lifecycle callback.
        finish()
    }

    fun onReceive(intent: Intent?) {

        if (intent == null) {
            return
        }
        val bundle = intent.extras ?: return

        // If the GUID is missing it becomes "", and that empty GUID is still passed to
        // insertUserAction.
        val guid: String = bundle.getString("PULSATE_GUID", "")
        bundle.getString("PULSATE_EXPIRY", "")
        // A missing key yields null, which is not NOTIFICATION_SIMPLE and falls through to the
        // activity-name check.
        val ctaOrigin: CTAOrigin? =
            bundle.get("PULSATE_CTA_ORIGIN") as CTAOrigin?

        val userUseCases = PulsateProvider.getDI().userUseCases()

        // Simple notifications are classified by destination type, and all other origins by
        // activity name. In both cases a match logs "talk" and anything else logs "campaign". For
        // example, the history intent, with origin NONE and activity name "", would log
        // "campaign".
        if (ctaOrigin == CTAOrigin.NOTIFICATION_SIMPLE) {
            val destinationType: String =
                bundle.getString("PULSATE_DESTINATION_TYPE", "")
            if (destinationType == "thread") {
                mScope.launch(mHandler) {
                    userUseCases.insertUserAction.invoke(
                        guid,
                        "push_click",
                        "talk",
                        true
                    )
                }
            } else {
                mScope.launch(mHandler) {
                    userUseCases.insertUserAction.invoke(
                        guid,
                        "push_click",
                        "campaign",
                        true
                    )
                }
            }
        } else {
            if (bundle.getString("PULSATE_ACTIVITY_NAME", "") == "ThreadActivity") {
                mScope.launch(mHandler) {
                    userUseCases.insertUserAction.invoke(
                        guid,
                        "push_click",
                        "talk",
                        true
                    )
                }
            } else {
                mScope.launch(mHandler) {
                    userUseCases.insertUserAction.invoke(
                        guid,
                        "push_click",
                        "campaign",
                        true
                    )
                }
            }
        }
    }

    override fun onBackPressed() {
        // Looked up by id and cast as nullable, so a layout without this container skips the
        // custom path.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.pulsate_nav_host_fragment) as NavHostFragment?

        if (isTaskRoot && navHostFragment != null) {
            // Only when this is the task root and both the nav child back stack and the activity
            // back stack are empty does it end with a transition. Every other case uses the
            // default back handling.
            if (navHostFragment.childFragmentManager.backStackEntryCount == 0) {
                if (supportFragmentManager.backStackEntryCount == 0) {
                    finishAfterTransition()
                    return
                }
            }
        }

        super.onBackPressed()
    }

    companion object {
        /**
         * A null inAppEvents becomes an empty list and a null guid is stored as a null extra.
         * NEW_TASK is needed because the intent may be started from the application context rather
         * than an activity.
         */
        fun getIntent(
            application: Application,
            activityName: String,
            ctaOrigin: CTAOrigin,
            guid: String?,
            expiry: String,
            destination: String,
            destinationType: String,
            inAppEvents: List<String>?,
        ): Intent {
            val intent = Intent(application, PulsateNotificationClickActivity::class.java)

            intent.putExtra("PULSATE_ACTIVITY_NAME", activityName)
            intent.putExtra("PULSATE_GUID", guid)
            intent.putExtra("PULSATE_EXPIRY", expiry)
            intent.putExtra("PULSATE_DESTINATION", destination)
            intent.putExtra("PULSATE_DESTINATION_TYPE", destinationType)
            intent.putExtra("PULSATE_CTA_ORIGIN", ctaOrigin)
            intent.putStringArrayListExtra(
                "PULSATE_IN_APP_EVENTS",
                ArrayList(inAppEvents ?: ArrayList())
            )
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }

        fun getPendingIntent(
            application: Application,
            activityName: String,
            ctaOrigin: CTAOrigin,
            guid: String?,
            expiry: String,
            destination: String,
            destinationType: String,
            inAppEvents: List<String>,
            requestCode: Int,
        ): PendingIntent {

            val intent = getIntent(
                application,
                activityName,
                ctaOrigin,
                guid,
                expiry,
                destination,
                destinationType,
                inAppEvents
            )

            // Intents that differ only in extras count as equal, so reusing a requestCode makes
            // FLAG_UPDATE_CURRENT overwrite the earlier notification's extras. FLAG_IMMUTABLE
            // satisfies the mutability flag that Android 12+ requires.
            return PendingIntent.getActivity(
                application,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }


}
