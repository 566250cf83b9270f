package com.garvatro.threedsobfuscation

import com.garvatro.threeds.domain.model.AuthenticationResult

/** What the challenge screen shows: nothing yet, processing, the final result, or the content. */
internal sealed class ChallengeState {

    object StartedState : ChallengeState()

    /** Processing: the scheme's logo is shown; [retryable] marks the first (initial) processing screen. */
    class FailedState(val challengeData: CardScheme? = null, val retryable: Boolean = false) : ChallengeState()

    object FinishedState : ChallengeState()

    class SuccessState(val authenticationResult: AuthenticationResult) : ChallengeState()
}
