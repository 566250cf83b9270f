/*
 * Resets the session when a challenge is required; otherwise, if a standard-flow challenge state
 * is present, it sends a Cancel request.
 */
package com.garvatro.threedsobfuscation

internal class AuthenticationCoroutine(private val controller: ThreeDsChallengeViewModel) {

    suspend fun run() {
        // A null answer counts as not required.
        if (controller.session.isChallengeRequired() == true) {
            controller.resetSession()
        } else {
            val state = controller.session.challengeState
            if (state != null && state.isChallengeFlowStandard()) {
                controller.sendChallengeRequest(ChallengeUserAction.Cancel)
            }
        }
    }
}
