package com.garvatro.threedsobfuscation

import com.garvatro.threeds.ui.Checkout3DSActivity

internal class ChallengeActivityAction(
    private val activity: Checkout3DSActivity,
    private val result: ChallengeAction
) : (() -> Unit) {

    override fun invoke() {
        Checkout3DSActivity.finishWithResult(
            activity = activity,
            result = (result as ChallengeAction.ChallengeActionResult).authResult
        )
    }
}
