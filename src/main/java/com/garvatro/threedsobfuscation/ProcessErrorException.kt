package com.garvatro.threedsobfuscation

import com.garvatro.threeds.domain.model.AuthenticationErrorType

/**
 * Represents an [AuthenticationException] of type
 * [AuthenticationErrorType.AuthenticationProcessError].
 */
internal open class ProcessErrorException(
    errorCode: String,
    message: String?
) : AuthenticationException(
    AuthenticationErrorType.AuthenticationProcessError,
    errorCode,
    message
)
