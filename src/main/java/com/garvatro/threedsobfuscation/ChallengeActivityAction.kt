/*
 * A no-argument function that finishes the activity with the stored auth result.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.ui.Checkout3DSActivity

internal class ChallengeActivityAction(
    private val activity: Checkout3DSActivity,
    private val result: ChallengeState
) : (() -> Unit) {

    override fun invoke() {
        // Cast throws unless result is a SuccessState.
        activity.finishWithResult(
            result = (result as ChallengeState.SuccessState).authResult
        )
    }
}
