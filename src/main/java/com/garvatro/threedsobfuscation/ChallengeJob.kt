/*
 * Executes a challenge through controller.threeDs1Mapper and turns an AuthenticationException into
 * its fallback result. It then waits out the rest of controller.timeoutMillis and dispatches the
 * handled result. It needs an initialized session with a non-null sdkTransactionRef.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.domain.model.ThreeDS1ChallengeParameters
import com.garvatro.threeds.domain.model.toAuthenticationResult
import kotlinx.coroutines.delay

internal class ChallengeJob(
    private val controller: ThreeDsChallengeViewModel,
    private val challengeData: String
) {
    suspend fun run() {
        val timeout = controller.timeoutMillis
        val start = System.currentTimeMillis()
        val result = try {
            val session = controller.session
            session.checkInitialized()
            controller.threeDs1Mapper
                .executeChallenge(ThreeDS1ChallengeParameters(session.sdkTransactionRef!!), challengeData)
                .toAuthenticationResult()
        } catch (f: AuthenticationException) {
            f.toAuthenticationErrorFallback()
        }

        // Keep the challenge on screen for at least the configured time
        val delayMillis = timeout - (System.currentTimeMillis() - start)
        // Example: a 5000 ms timeout with 1200 ms of work gives a 3800 ms delay, and work over
        // 5000 ms skips the delay.
        if (delayMillis > 0) {
            delay(delayMillis)
        }
        controller.dispatchResult(controller.handleAuthResult(result))
    }
}
