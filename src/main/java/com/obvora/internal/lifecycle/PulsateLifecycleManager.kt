/*
 * Tracks process, activity and fragment lifecycle callbacks and republishes each kind as a
 * StateFlow holding only the latest event. The process observer is attached on the main looper at
 * construction, while activity callbacks arrive once this object is registered with the
 * Application. Each resumed FragmentActivity then gets this object registered for its fragment
 * callbacks. mCurrentActivity is shared state: activity created, started and resumed set it,
 * process stop clears it, and isAppInForeground combines it with the app flow.
 */
package com.obvora.internal.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.lifecycle.events.PulsateActivityEvent
import com.obvora.internal.lifecycle.events.PulsateAppEvent
import com.obvora.internal.lifecycle.events.PulsateFragmentEvent
import com.obvora.internal.lifecycle.events.PulsateSessionEvent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Class that implements ActivityLifecycleCallbacks to get the lifecycle events of the Activities.
 * This class is also a client of the DebugLogger so the SDK can log messages already configured in PulsateDebugLogger.
 */
@Singleton
class PulsateLifecycleManager @Inject constructor() : FragmentManager.FragmentLifecycleCallbacks(),
    Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {

    //region *** Private properties ***
    // The current Activity, cleared when the app stops.
    @JvmField
    var mCurrentActivity: Activity? = null

    // The Session scope lifecycle flow.
    private val _pulsateSessionEventFlow = MutableStateFlow<PulsateSessionEvent>(PulsateSessionEvent.OnDefault)
    //endregion

    //region *** Public properties ***
    /**
     * The current PulsateSessionEvent flow to control the Session scope lifecycle.
     */
    val pulsateSessionEventFlow = _pulsateSessionEventFlow.asStateFlow()

    // The App scope lifecycle flow.
    private val _pulsateAppEventFlow = MutableStateFlow<PulsateAppEvent>(PulsateAppEvent.OnDefault)
    /**
     * The current PulsateAppEvent flow to control the Application scope lifecycle.
     */
    val pulsateAppEventFlow = _pulsateAppEventFlow.asStateFlow()

    // The Activity scope lifecycle flow.
    private val _pulsateActivityEventFlow = MutableStateFlow<PulsateActivityEvent>(PulsateActivityEvent.OnDefault)
    /**
     * The current PulsateActivityEvent flow to control the Activity scope lifecycle.
     */
    val pulsateActivityEventFlow = _pulsateActivityEventFlow.asStateFlow()

    // The Fragment scope lifecycle flow.
    private val _pulsateFragmentEventFlow = MutableStateFlow<PulsateFragmentEvent>(PulsateFragmentEvent.OnDefault)
    /**
     * The current PulsateFragmentEvent flow to control the Fragment scope lifecycle.
     */
    val pulsateFragmentEventFlow = _pulsateFragmentEventFlow.asStateFlow()
    //endregion

    //region *** init ***
    init {
        log("PulsateLifecycleManager - init")

        // Posted to the main looper because ProcessLifecycleOwner's lifecycle accepts observers
        // only on the main thread, and injection may construct this object elsewhere. Even on the
        // main thread, the call runs after the current message. If the process is already started,
        // adding the observer immediately replays onStart.
        Handler(Looper.getMainLooper()).post {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        }
    }
    //endregion

    //region *** Public methods ***
    fun logCurrentState() {
        log("PulsateLifecycleManager - logCurrentState()")
        // Reads the field twice without a lock, so the `!!` relies on the field being changed only
        // from main-thread callbacks.
        if (mCurrentActivity == null) {
            log("PulsateLifecycleManager - logCurrentState() - mCurrentActivity == null")
        } else {
            log("PulsateLifecycleManager - logCurrentState() - mCurrentActivity == ${mCurrentActivity!!.javaClass.simpleName}")
        }
        log("PulsateLifecycleManager - logCurrentState() - _pulsateSessionEventFlow == ${_pulsateSessionEventFlow.value}")
        log("PulsateLifecycleManager - logCurrentState() - _pulsateAppEventFlow == ${_pulsateAppEventFlow.value}")
        log("PulsateLifecycleManager - logCurrentState() - _pulsateActivityEventFlow == ${_pulsateActivityEventFlow.value}")
        log("PulsateLifecycleManager - logCurrentState() - _pulsateFragmentEventFlow == ${_pulsateFragmentEventFlow.value}")
    }
    //endregion

    //region *** Public methods ***
    /**
     * Gets an indicator if the user's app is in the foreground.
     * True only if there is a current Activity and the last app event is OnAppStart.
     */
    val isAppInForeground: Boolean
        get() {
            log("PulsateLifecycleManager - isAppInForeground get()")

            // Covers both the time before any tracked activity is set and the time after process
            // stop clears the field.
            if (mCurrentActivity == null) {
                log("PulsateLifecycleManager - isAppInForeground get() - mCurrentActivity == null - return false")
                return false
            }

            // Also needed when an activity is set before the process onStart arrives. For example,
            // after onActivityCreated but before onStart, the app flow still holds OnDefault, so
            // this returns false.
            if (_pulsateAppEventFlow.value != PulsateAppEvent.OnAppStart) {
                log("PulsateLifecycleManager - isAppInForeground get() - _pulsateAppEventFlow.value != PulsateAppEvent.OnAppStart - ${_pulsateAppEventFlow.value} - return false")
                return false
            }

            log("PulsateLifecycleManager - isAppInForeground get() - return true")
            return true
        }

    /**
     * Sends an OnPulsateSessionEvent to the SDK.
     * @param event The Session scope lifecycle event.
     */
    fun onPulsateSessionEvent(event: PulsateSessionEvent) {
        log("PulsateLifecycleManager - onPulsateSessionEvent(event == $event)")
        // A StateFlow emits only when the new value is unequal to the current one, so repeating an
        // equal event reaches collectors once.
        _pulsateSessionEventFlow.value = event
    }
    //endregion

    //region *** Overridden DefaultLifecycleObserver interface members ***
    // -----------------------------
    // From DefaultLifecycleObserver interface
    // -----------------------------
    override fun onStart(owner: LifecycleOwner) {
        log("PulsateLifecycleManager - onStart(owner == $owner)")

        // ProcessLifecycleOwner sends this when the first activity of the process starts, not on
        // each activity start.
        _pulsateAppEventFlow.value = PulsateAppEvent.OnAppStart
    }

    override fun onStop(owner: LifecycleOwner) {
        log("PulsateLifecycleManager - onStop(owner == $owner)")

        // Process stop is dispatched some time after the last activity stops. Until then,
        // mCurrentActivity keeps that activity even though it is no longer visible.
        mCurrentActivity = null
        _pulsateAppEventFlow.value = PulsateAppEvent.OnAppStop
    }
    //endregion

    //region *** Overridden ActivityLifecycleCallbacks interface members ***
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        log("PulsateLifecycleManager - onActivityCreated(activity == $activity, bundle == $bundle)")

        // These three activities are matched by simple name only, so a class with one of these
        // names in any package is also skipped. When skipped, they neither become the current
        // activity nor emit an event, so the previous activity stays current.
        if (activity.javaClass.simpleName != "PulsateCallToActionActivity" &&
            activity.javaClass.simpleName != "PulsateNotificationClickActivity" &&
            activity.javaClass.simpleName != "PulsateNotificationClickButtonActivity") {

            mCurrentActivity = activity
            _pulsateActivityEventFlow.value = PulsateActivityEvent.OnActivityCreated(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        log("PulsateLifecycleManager - onActivityStarted(activity == $activity)")

        if (activity.javaClass.simpleName != "PulsateCallToActionActivity" &&
            activity.javaClass.simpleName != "PulsateNotificationClickActivity" &&
            activity.javaClass.simpleName != "PulsateNotificationClickButtonActivity") {

            // A start can follow a create of a different activity, so each of these callbacks
            // overwrites the field with whichever tracked activity moved last.
            mCurrentActivity = activity
            _pulsateActivityEventFlow.value = PulsateActivityEvent.OnActivityStarted(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        log("PulsateLifecycleManager - onActivityResumed(activity == $activity)")

        if (activity.javaClass.simpleName != "PulsateCallToActionActivity" &&
            activity.javaClass.simpleName != "PulsateNotificationClickActivity" &&
            activity.javaClass.simpleName != "PulsateNotificationClickButtonActivity") {

            mCurrentActivity = activity
            _pulsateActivityEventFlow.value = PulsateActivityEvent.OnActivityResumed(activity)
        }

        // Unregistering first keeps repeated resumes of the same activity from stacking duplicate
        // callbacks. Passing true also delivers events from child fragment managers, so nested
        // fragments report too. Every AppCompatActivity is a FragmentActivity, so both branches
        // perform the same registration.
        if (activity is AppCompatActivity) {
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(this, true)
        } else if (activity is FragmentActivity) {
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(this, true)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        log("PulsateLifecycleManager - onActivityPaused(activity == $activity)")

        if (activity.javaClass.simpleName != "PulsateCallToActionActivity" &&
            activity.javaClass.simpleName != "PulsateNotificationClickActivity" &&
            activity.javaClass.simpleName != "PulsateNotificationClickButtonActivity") {

            // Pausing leaves mCurrentActivity unchanged, so a paused activity still counts as
            // current until another is set or the process stops.
            _pulsateActivityEventFlow.value = PulsateActivityEvent.OnActivityPaused(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        log("PulsateLifecycleManager - onActivityStopped(activity == $activity)")

        // Unlike the callbacks above, this emits for every activity, including the three excluded
        // names. It also leaves mCurrentActivity set.
        _pulsateActivityEventFlow.value = PulsateActivityEvent.OnActivityStopped(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        log("PulsateLifecycleManager - onActivitySaveInstanceState(activity == $activity, bundle == $bundle)")
    }

    override fun onActivityDestroyed(activity: Activity) {
        log("PulsateLifecycleManager - onActivityDestroyed(activity == $activity)")

        // Destroying an activity leaves mCurrentActivity set. If the destroyed activity was
        // current, the field keeps holding it until another tracked activity moves or the process
        // stops.
        _pulsateActivityEventFlow.value = PulsateActivityEvent.OnActivityDestroyed(activity)
    }
    //endregion

    //region *** Overridden FragmentLifecycleCallbacks methods ***
    override fun onFragmentResumed(fragmentManager: FragmentManager, fragment: Fragment) {
        super.onFragmentResumed(fragmentManager, fragment)

        log("PulsateLifecycleManager - onFragmentResumed(fragmentManager == $fragmentManager, fragment = $fragment)")
        // Fragments from all activities share this single flow, so a collector sees only the most
        // recent resume or pause across the whole app.
        _pulsateFragmentEventFlow.value = PulsateFragmentEvent.OnFragmentResumed(fragment)
    }

    override fun onFragmentPaused(fragmentManager: FragmentManager, fragment: Fragment) {
        super.onFragmentPaused(fragmentManager, fragment)

        log("PulsateLifecycleManager - onFragmentPaused(fragmentManager == $fragmentManager, fragment = $fragment)")
        _pulsateFragmentEventFlow.value = PulsateFragmentEvent.OnFragmentPaused(fragment)
    }
    //endregion

    //region *** Private methods ***
    private fun log(
        message: String
    ) {
        // All messages in this class go through one logger switch and tag, so enabling that switch
        // turns on every trace above at once.
        PulsateDebugLogger.showLog(
            PulsateDebugLogger.LOG_PULSATE_LIFECYCLE_MANAGER,
            PulsateLogTag.PULSATE_LIFECYCLE_MANAGER,
            message
        )
    }
    //endregion
}
