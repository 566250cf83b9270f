package com.garvatro.threedsobfuscation

import com.garvatro.threeds.domain.model.AuthenticationResult

sealed class AuthenticationOutcome {
    class Approved(val response: AuthenticationResponse) : AuthenticationOutcome()
    class Completed(val result: AuthenticationResult) : AuthenticationOutcome()
    class Declined(val response: AuthenticationResponse) : AuthenticationOutcome()
}
