package com.garvatro.threedsobfuscation

import com.garvatro.threeds.domain.model.ChallengeError

internal sealed class Outcome<out T> {
    class Success<out T>(val value: T) : Outcome<T>()
    class Failed(val error: ChallengeError, val details: ThreeDsProtocolException) : Outcome<Nothing>()
    class Pending(val progress: AuthenticationFailure) : Outcome<Nothing>()
    class Rejected(val rejection: ConnectivityException) : Outcome<Nothing>()
}
