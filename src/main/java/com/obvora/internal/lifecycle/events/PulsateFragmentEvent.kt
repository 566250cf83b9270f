/*
 * Sealed Fragment resume and pause events, each holding its Fragment, plus a payload-free
 * OnDefault object.
 */
package com.obvora.internal.lifecycle.events

import androidx.fragment.app.Fragment

sealed class PulsateFragmentEvent {
    object OnDefault : PulsateFragmentEvent()

    data class OnFragmentResumed(val fragment: Fragment) : PulsateFragmentEvent()

    data class OnFragmentPaused(val fragment: Fragment) : PulsateFragmentEvent()
}
