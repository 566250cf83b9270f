/*
 * Models the challenge lifecycle as a closed set of states, so a when over ChallengeState can
 * cover every case without an else branch.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application
import com.garvatro.threeds.domain.model.AuthenticationResult

sealed class ChallengeState {
    object StartedState : ChallengeState()
    /**
     * Both fields have defaults, so FailedState() means no card data and not retryable.
     */
    data class FailedState(val challengeData: CardScheme? = null, val retryable: Boolean = false) :
        ChallengeState() {
        override fun toString(): String =
            Application.dJzF("") + challengeData + Application.dJzF("") + retryable + ""
    }

    object FinishedState : ChallengeState()
    data class SuccessState(val authResult: AuthenticationResult) : ChallengeState() {
        override fun toString(): String = Application.dJzF("") + authResult + ""
    }
}
