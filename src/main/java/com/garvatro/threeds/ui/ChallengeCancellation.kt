/*
 * Sends a cancel user action to the ACS through the view model's challenge request, then hands the
 * result that comes back to its dispatcher.
 */
package com.garvatro.threeds.ui

import com.garvatro.threedsobfuscation.ChallengeUserAction
import com.garvatro.threedsobfuscation.ThreeDsChallengeViewModel

/** Tells the ACS the cardholder cancelled the challenge, and publishes the outcome. */
internal suspend fun ThreeDsChallengeViewModel.sendChallengeCancellation() {
    dispatchResult(sendChallengeRequest(ChallengeUserAction.Cancel))
}
