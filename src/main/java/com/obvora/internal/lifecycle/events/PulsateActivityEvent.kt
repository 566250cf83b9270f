/*
 * Sealed set of Activity lifecycle events, one case per stage from creation to destruction, each
 * holding the Activity it concerns, so a `when` over them can be exhaustive.
 */
package com.obvora.internal.lifecycle.events

import android.app.Activity

sealed class PulsateActivityEvent {
    /**
     * A single shared object with no Activity, so it is the one case a receiver cannot read an
     * Activity from.
     */
    object OnDefault : PulsateActivityEvent()

    data class OnActivityCreated(val activity: Activity) : PulsateActivityEvent()

    data class OnActivityStarted(val activity: Activity) : PulsateActivityEvent()

    data class OnActivityResumed(val activity: Activity) : PulsateActivityEvent()

    data class OnActivityPaused(val activity: Activity) : PulsateActivityEvent()

    data class OnActivityStopped(val activity: Activity) : PulsateActivityEvent()

    data class OnActivityDestroyed(val activity: Activity) : PulsateActivityEvent()

}
