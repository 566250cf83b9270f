/*
 * Runs one challenge round with the handler and turns its answer into an
 * AuthenticationChallengeResult, counting the attempt on the shared session. authenticate logs the
 * request, waits for requestInteraction, checks that the coroutine is still active and raises
 * session.attemptCount by one. It then maps a success to a completed flow or a UI challenge, and a
 * failure to a completed flow carrying the error. handleChallengeError forwards an error to the
 * handler.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application
import com.garvatro.threeds.domain.model.AuthenticationChallengeResult
import com.garvatro.threeds.domain.model.ChallengeCompleted
import com.garvatro.threeds.domain.model.ChallengeError
import com.garvatro.threeds.domain.model.ChallengeRequest
import com.garvatro.threeds.domain.model.InteractionResult
import com.garvatro.threeds.domain.model.UiChallenge
import com.garvatro.threeds.domain.model.asAuthenticationResult
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

internal class ChallengeClient(@JvmField val session: AuthenticationSession, @JvmField val interactor: ChallengeHandler) {
    suspend fun authenticate(request: ChallengeRequest): AuthenticationChallengeResult {
        ThreeDsEventLogger.instance.logMessage("${Application.dJzF("")}$request")

        val result = interactor.requestInteraction(request)
        // Throws CancellationException if the caller was cancelled while waiting, so a cancelled
        // round is neither counted nor returned.
        coroutineContext.ensureActive()
        val attempt = session.attemptCount + 1
        ThreeDsEventLogger.instance.logMessage(
            Application.dJzF("") + session.attemptCount + Application.dJzF("") + attempt
        )
        // The count rises on success and failure alike; for example, from 2 it becomes 3 before
        // the result is mapped.
        session.attemptCount = attempt

        return when (result) {
            is InteractionResult.Success -> {
                val response = result.value
                ThreeDsEventLogger.instance.logMessage("${Application.dJzF("")}$response")
                when (response) {
                    is ChallengeCompleted -> AuthenticationChallengeResult.ChallengeFlowComplete(response.asAuthenticationResult())

                    is UiChallenge -> AuthenticationChallengeResult.ThreeDS2ChallengeReceived(response)
                }
            }
            is InteractionResult.Failure -> result.error.also { error ->
                ThreeDsEventLogger.instance.logMessage("${Application.dJzF("")}$error")
            }.let { AuthenticationChallengeResult.ChallengeFlowComplete(it) }
        }
    }

    suspend fun handleChallengeError(e: ChallengeError) {
        interactor.reportError(e)
        coroutineContext.ensureActive()
    }
}
