package com.garvatro.threedsobfuscation

import com.garvatro.threeds.domain.model.AuthenticationResult

internal sealed class AuthenticationOutcome {

    class ErrorOutcome(val error: ThreeDsResult) : AuthenticationOutcome()

    class SuccessOutcome(val result: AuthenticationResult) : AuthenticationOutcome()

}
