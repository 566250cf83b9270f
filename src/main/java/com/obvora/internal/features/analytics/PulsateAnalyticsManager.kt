/*
 * Times how long each activity and fragment stays on screen and stores each visit as a screen
 * record. Activity and fragment lifecycle events are routed to resume handlers, which open a
 * record with a start time in seconds. The matching pause handlers close that record, remove it
 * from the in-memory map and save it through the analytics use cases in a coroutine. Both handlers
 * share one map keyed by the instance's toString(), so a pause only saves a record if the same key
 * was resumed first.
 */
package com.obvora.internal.features.analytics

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.obvora.internal.features.analytics.data.room.models.PulsateScreenRecordDBO
import com.obvora.internal.features.analytics.domain.use_case.PulsateAnalyticsUseCases
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.lifecycle.PulsateLifecycleListener
import com.obvora.internal.lifecycle.events.PulsateActivityEvent
import com.obvora.internal.lifecycle.events.PulsateAppEvent
import com.obvora.internal.lifecycle.events.PulsateFragmentEvent
import com.obvora.internal.lifecycle.events.PulsateSessionEvent
import kotlinx.coroutines.launch
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateAnalyticsManager @Inject constructor(
    private val mUseCases: PulsateAnalyticsUseCases
) : PulsateLifecycleListener() {

    /**
     * Holds open screen records from resume until pause. A second resume under the same key
     * replaces the earlier record, which is then never saved.
     */
    private val mScreenRecordMap: HashMap<String, PulsateScreenRecordDBO>

    init {
        mScreenRecordMap = HashMap<String, PulsateScreenRecordDBO>()
        log("PulsateAnalyticsManager - init")
    }

    override fun onPulsateSessionEvent(event: PulsateSessionEvent) {
        log("PulsateAnalyticsManager - onPulsateSessionEvent()")
    }

    override fun onPulsateAppEvent(event: PulsateAppEvent) {
        log("PulsateAnalyticsManager - onPulsateAppEvent()")
    }

    override fun onPulsateActivityEvent(event: PulsateActivityEvent) {
        log("PulsateAnalyticsManager - onPulsateActivityEvent()")
        // Only resume and pause matter for timing. All other activity events are ignored.
        when (event) {
            is PulsateActivityEvent.OnActivityResumed -> handleActivityResume(event.activity)
            is PulsateActivityEvent.OnActivityPaused -> handleActivityPause(event.activity)
            else -> {}
        }
    }

    private fun handleActivityResume(activity: Activity) {
        log("PulsateAnalyticsManager - handleActivityResume(activity == $activity)")
        val activityClassName = activity::class.java.simpleName

        // For example, "MainActivity" is timed, but no class whose simple name contains "Pulsate"
        // is.
        if (shouldLogActivity(activityClassName)) {
            // startAt is whole seconds, for example 5_250 ms becomes 5. endAt and timeSpent stay
            // zero until the pause handler calls setEndAt().
            mScreenRecordMap[activity.toString()] = PulsateScreenRecordDBO(
                name = activity::class.java.simpleName,
                startAt = System.currentTimeMillis() / 1000,
                endAt = 0,
                timeSpent = 0.0
            )
        }
    }

    private fun handleActivityPause(activity: Activity) {
        log("PulsateAnalyticsManager - handleActivityPause(activity == $activity)")
        val activityClassName = activity::class.java.simpleName

        if (shouldLogActivity(activityClassName)) {
            // A pause without an earlier matching resume finds no record and saves nothing.
            val screenRecordDBO = mScreenRecordMap[activity.toString()]
            if (screenRecordDBO != null) {
                screenRecordDBO.setEndAt()
                // The entry is removed before the insert is launched. A new resume of the same
                // instance then starts a fresh record instead of changing the one being saved.
                mScreenRecordMap.remove(activity.toString())

                // Saving runs on mScope with mHandler, so the database write does not block the
                // lifecycle callback that triggered it.
                mScope.launch(mHandler) {
                    mUseCases.insertAnalytics(screenRecordDBO)
                }
            }
        }
    }

    /**
     * Returns true when the name contains no "Pulsate". The three exact-name checks are also
     * covered by the final contains test.
     */
    private fun shouldLogActivity(activityClassName: String): Boolean =
        activityClassName != "PulsateCallToActionActivity"
                && activityClassName != "PulsateNotificationClickActivity"
                && activityClassName != "PulsateNotificationClickButtonActivity"
                && !activityClassName.contains("Pulsate")

    override fun onPulsateFragmentEvent(event: PulsateFragmentEvent) {
        log("PulsateAnalyticsManager - onPulsateFragmentEvent(event == $event)")

        when (event) {
            is PulsateFragmentEvent.OnFragmentResumed -> handleFragmentResume(event.fragment)
            is PulsateFragmentEvent.OnFragmentPaused -> handleFragmentPause(event.fragment)
            else -> {}
        }
    }

    private fun handleFragmentResume(fragment: Fragment) {
        log("PulsateAnalyticsManager - handleFragmentResume(fragment == $fragment)")
        val fragmentClassName = fragment::class.java.simpleName

        // NavHostFragment is matched by simple name and never timed. Only the fragments it hosts
        // are recorded.
        if (fragmentClassName != NavHostFragment::class.java.simpleName) {
            val startAt = System.currentTimeMillis() / 1000

            // Known Pulsate fragments get readable names. For example, "PulsateCardThreadFragment"
            // and "PulsateThreadFragment" both become "Pulsate Conversation". Any other name,
            // Pulsate or not, is kept as the class's simple name.
            val screenName = when {
                fragmentClassName.contains("Pulsate") -> {
                    when (fragmentClassName) {
                        "PulsateFeedFragment" -> "Pulsate Feed"
                        "PulsateCardThreadFragment" -> "Pulsate Conversation"
                        "PulsateCardBackFragment" -> "Pulsate Card Back"
                        "PulsateThreadFragment" -> "Pulsate Conversation"
                        "PulsateCardFrontFragment" -> "Pulsate Single Card"
                        else -> fragmentClassName
                    }
                }
                else -> fragmentClassName
            }

            val screenRecordDBO = PulsateScreenRecordDBO(
                name = screenName,
                startAt = startAt,
                endAt = 0,
                timeSpent = 0.0
            )

            log("PulsateAnalyticsManager - handleFragmentResume() - ${fragment::class.java.simpleName} added to mScreenRecordMap - $screenRecordDBO")
            // Keyed by the fragment's toString(), which handleFragmentPause must reproduce exactly
            // to find this record.
            mScreenRecordMap[fragment.toString()] = screenRecordDBO
        }
    }

    private fun handleFragmentPause(fragment: Fragment) {
        log("PulsateAnalyticsManager - handleFragmentPause(fragment == $fragment)")

        if (fragment::class.java.simpleName != NavHostFragment::class.java.simpleName) {
            // Unlike activities, a missing record here is logged as a failed save rather than
            // passing silently.
            val screenRecordDBO = mScreenRecordMap[fragment.toString()]
            if (screenRecordDBO != null) {
                screenRecordDBO.setEndAt()
                mScreenRecordMap.remove(fragment.toString())

                // The insert is launched before the log line below, so the log does not confirm
                // the save has finished.
                mScope.launch(mHandler) {
                    mUseCases.insertAnalytics(screenRecordDBO)
                }

                log("PulsateAnalyticsManager - handleFragmentPause() - screenRecordDBO != null - save screen record - $screenRecordDBO")
            } else {
                log("PulsateAnalyticsManager - handleFragmentPause() - screenRecordDBO == null - failed to save screen record")
            }
        }
    }

    /**
     * Sends every message from this class to the debug logger under the analytics manager's log
     * flag and tag.
     */
    private fun log(message: String) {
        PulsateDebugLogger.showLog(
            PulsateDebugLogger.LOG_PULSATE_ANALYTICS_MANAGER, PulsateLogTag.PULSATE_ANALYTICS_MANAGER, message
        )
    }
}
