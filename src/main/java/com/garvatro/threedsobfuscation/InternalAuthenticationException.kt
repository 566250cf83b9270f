/*
 * Open exception that fixes errorType to AuthenticationErrorType.InternalError and leaves
 * description, message and cause to the caller.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.domain.model.AuthenticationErrorType

open class InternalAuthenticationException(
    description: String,
    message: String? = null,
    cause: Throwable? = null,
) : AuthenticationException(AuthenticationErrorType.InternalError, description, message, cause)
