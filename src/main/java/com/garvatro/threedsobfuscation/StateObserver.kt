/*
 * Function object that forwards every ChallengeState it receives to the activity's handleState.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application
import com.garvatro.threeds.ui.Checkout3DSActivity
import kotlin.jvm.internal.FunctionReferenceImpl

internal class StateObserver(
    private val activity: Checkout3DSActivity
) : (ChallengeState) -> Unit {
    override fun invoke(p1: ChallengeState) {
        activity.handleState(p1)
    }
}
