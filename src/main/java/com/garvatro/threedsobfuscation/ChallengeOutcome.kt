/*
 * The result of a challenge step. Only Success holds a T. The other cases extend
 * ChallengeOutcome<Nothing>, so with covariant T they fit any ChallengeOutcome<T>: failure with
 * protocol details, pending progress, a connectivity rejection, an error ThreeDsResult, or a
 * finished AuthenticationResult.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.domain.model.AuthenticationResult
import com.garvatro.threeds.domain.model.ChallengeError

internal sealed class ChallengeOutcome<out T> {
    class Success<out T>(val value: T) : ChallengeOutcome<T>()
    class Failed(val error: ChallengeError, val details: ThreeDsProtocolException) : ChallengeOutcome<Nothing>()
    class Pending(val progress: AuthenticationException) : ChallengeOutcome<Nothing>()
    class Rejected(val rejection: ConnectivityException) : ChallengeOutcome<Nothing>()

    class ErrorOutcome(val error: ThreeDsResult) : ChallengeOutcome<Nothing>()

    class SuccessOutcome(val result: AuthenticationResult) : ChallengeOutcome<Nothing>()
}
