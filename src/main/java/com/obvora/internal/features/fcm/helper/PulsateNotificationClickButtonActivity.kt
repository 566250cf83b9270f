/*
 * Acts as a short-lived trampoline for notification action buttons. `getIntent` packs the
 * call-to-action data into `PULSATE_*` extras, and `getPendingIntent` wraps that intent for a
 * notification button. When a button is tapped, `onCreate` records a button-click user action and
 * passes the same intent to `PulsateNotificationHelper.handleCTAClick`, which performs the
 * navigation. The activity then finishes at once. If the activity is reopened from the recents
 * screen, it ignores the stored extras and only opens the app.
 */
package com.obvora.internal.features.fcm.helper

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obvora.internal.PulsateProvider
import com.obvora.internal.common.PulsateConstants
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PulsateNotificationClickButtonActivity : AppCompatActivity() {
    companion object {

        /**
         * Null `inAppEvents` become an empty list, so the reader always finds a list under
         * `PULSATE_IN_APP_EVENTS`. `FLAG_ACTIVITY_NEW_TASK` is set because the intent is started
         * from outside an activity, through a notification.
         */
        fun getIntent(
            application: Application?,
            ctaOrigin: PulsateConstants.CTAOrigin?,
            notificationGuid: String?,
            expiry: String?,
            destination: String?,
            destinationType: String?,
            orderNumber: String?,
            inAppEvents: List<String>?
        ): Intent {
            val intent: Intent =
                Intent(application, PulsateNotificationClickButtonActivity::class.java)
            intent.putExtra("PULSATE_CTA_ORIGIN", ctaOrigin)
            intent.putExtra("PULSATE_GUID", notificationGuid)
            intent.putExtra("PULSATE_EXPIRY", expiry)
            intent.putExtra("PULSATE_DESTINATION", destination)
            intent.putExtra("PULSATE_DESTINATION_TYPE", destinationType)
            intent.putExtra("PULSATE_ORDER_NUMBER", orderNumber)
            intent.putStringArrayListExtra(
                "PULSATE_IN_APP_EVENTS",
                ArrayList(inAppEvents ?: arrayListOf())
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }

        fun getPendingIntent(
            application: Application?,
            ctaOrigin: PulsateConstants.CTAOrigin?,
            notificationGuid: String,
            label: String?,
            expiry: String?,
            destination: String?,
            destinationType: String?,
            orderNumber: String?,
            inAppEvents: List<String>?
        ): PendingIntent {
            val intent: Intent =
                getIntent(
                    application,
                    ctaOrigin,
                    notificationGuid,
                    expiry,
                    destination,
                    destinationType,
                    orderNumber,
                    inAppEvents
                )
            // The request code combines the guid and the label, so each button of one notification
            // gets its own `PendingIntent` instead of overwriting a sibling. For example, guid "g"
            // with label "Buy" hashes "gBuy", and a null label hashes "gnull".
            // `FLAG_UPDATE_CURRENT` replaces the extras when the same code is reused. The label is
            // used only here and is not stored as an extra.
            return PendingIntent.getActivity(
                application,
                (notificationGuid + label).hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

    }

    /**
     * `SupervisorJob` keeps one failed insert from cancelling the others. This class never cancels
     * the scope, so an insert launched in `onReceive` keeps running after `finish()`.
     */
    private val mScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Exceptions from the launched inserts go to the New Relic manager instead of crashing the
     * process.
     */
    private val mHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, exception ->
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(exception)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent == null) {
            return
        }

        // `FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY` means the user reopened this entry from recents.
        // In that case the extras belong to an old tap, so no click is recorded and a neutral
        // "openapp" intent replaces the original destination.
        if (getIntent().flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == 0) {
            intent?.let {
                onReceive(it)
                PulsateNotificationHelper.handleCTAClick(this, this, it)
            }
        } else {
            PulsateNotificationHelper.handleCTAClick(
                this, this, getIntent(
                    application = application,
                    ctaOrigin = PulsateConstants.CTAOrigin.NONE,
                    notificationGuid = "",
                    expiry = "",
                    destination = "",
                    destinationType = "openapp",
                    orderNumber = "",
                    inAppEvents = arrayListOf()
                )
            )
        }
        // The activity finishes on both paths and shows nothing of its own.
        finish()
    }


    /**
     * Maps the button's order number to an action type, so "2" becomes push_button_click_two. Any
     * value other than "1" to "3" records nothing. The insert runs on the IO dispatcher, tagged as
     * a campaign action.
     */
    fun onReceive(intent: Intent?) {
        if (intent == null) {
            return
        }
        // With no extras there is no guid or order number, so nothing is recorded.
        val extras: Bundle? = intent.extras ?: return
        val guid = extras?.getString("PULSATE_GUID", "")
        val orderNo = extras?.getString("PULSATE_ORDER_NUMBER", "")

        val userUseCases = PulsateProvider.getDI().userUseCases()

        orderNo?.let {
            val actionType = when (it) {
                "1" -> "push_button_click_one"
                "2" -> "push_button_click_two"
                "3" -> "push_button_click_three"
                else -> null
            }

            actionType?.let { type ->
                mScope.launch(mHandler) {
                    userUseCases.insertUserAction(
                        guid!!,
                        type,
                        "campaign",
                        true
                    )
                }
            }
        }

    }
}
