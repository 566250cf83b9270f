/*
 * Submits a 3DS1 challenge request and turns the submitter's success or failure into an
 * AuthenticationChallengeResult: a received challenge carrying the value, or a completed flow
 * carrying the error.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.domain.model.AuthenticationChallengeResult
import com.garvatro.threeds.domain.model.InteractionResult
import com.garvatro.threeds.domain.model.ThreeDS1ChallengeRequest
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

internal class ChallengeResultMapper(val challengeFlow: ThreeDS1ChallengeSubmitter) {

    suspend fun awaitChallengeResult(request: ThreeDS1ChallengeRequest): AuthenticationChallengeResult {
        val challengeResult = challengeFlow.submitChallenge(request)
        // Throws if the coroutine was cancelled while the submission ran, so a cancelled caller
        // never gets a mapped result.
        coroutineContext.ensureActive()
        return when (challengeResult) {
            is InteractionResult.Success ->
                AuthenticationChallengeResult.ThreeDS1ChallengeReceived(challengeResult.value)

            is InteractionResult.Failure ->
                AuthenticationChallengeResult.ChallengeFlowComplete(challengeResult.error)
        }
    }
}
