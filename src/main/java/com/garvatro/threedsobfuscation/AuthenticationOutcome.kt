/*
 * A sealed set of three outcomes: a challenge or an error state, each carrying an
 * AuthenticationRequest, or a final AuthenticationResult.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.domain.model.AuthenticationResult

internal sealed class AuthenticationOutcome {

    class ChallengeState(val response: AuthenticationRequest) : AuthenticationOutcome()

    class ResultState(val result: AuthenticationResult) : AuthenticationOutcome()

    class ErrorState(val response: AuthenticationRequest) : AuthenticationOutcome()

}
