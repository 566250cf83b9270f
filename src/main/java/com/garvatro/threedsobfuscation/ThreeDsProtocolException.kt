/*
 * Base exception for 3DS protocol errors. It fixes the error type to ThreeDS2ProtocolError and
 * passes a null description on as an empty string.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.domain.model.AuthenticationErrorType

open class ThreeDsProtocolException internal constructor(
    message: String,
    description: String? = null,
    cause: Throwable? = null,
) : AuthenticationException(
    errorType = AuthenticationErrorType.ThreeDS2ProtocolError,
    message = message,
    description = description.orEmpty(),
    cause = cause,
)
