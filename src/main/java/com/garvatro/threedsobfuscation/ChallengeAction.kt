package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application
import com.garvatro.threeds.domain.model.AuthenticationResult

sealed class ChallengeAction {
    object StartedState : ChallengeAction()
    data class FailedState(val challengeData: CardScheme? = null, val retryable: Boolean = false) :
        ChallengeAction() {
        override fun toString(): String =
            Application.dJzF("") + challengeData + Application.dJzF("") + retryable + ""
    }

    object FinishedState : ChallengeAction()
    data class SuccessState(val authResult: AuthenticationResult) : ChallengeAction() {
        override fun toString(): String = Application.dJzF("") + authResult + ""
    }
}
