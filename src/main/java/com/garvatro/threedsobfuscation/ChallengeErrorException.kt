/*
 * Defines a challenge exception that always reports ThreeDS1ProtocolError as its type to
 * AuthenticationException.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.domain.model.AuthenticationErrorType

open class ChallengeErrorException(
    message: String,
    description: String? = null,
    cause: Throwable? = null
) : AuthenticationException(
    errorType = AuthenticationErrorType.ThreeDS1ProtocolError,
    message = message,
    description = description.orEmpty(),
    cause = cause
)
