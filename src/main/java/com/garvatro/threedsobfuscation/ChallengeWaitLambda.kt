package com.garvatro.threedsobfuscation

import kotlinx.coroutines.delay

// Runs the request, then holds the outcome back until the configured time has passed before dispatching it.
internal suspend fun ThreeDsChallengeViewModel.waitForOutcome(request: SealedBase) {
    val timeout = timeoutMillis
    val start = System.currentTimeMillis()
    val outcome = when (request) {
        is ChallengeUserAction -> sendChallengeRequest(request)
        is AuthResult -> reportChallengeError(request)
    }
    val elapsed = System.currentTimeMillis() - start
    val remaining = timeout - elapsed

    if (remaining > 0) {
        delay(remaining)
    }
    dispatchResult(outcome)
}
