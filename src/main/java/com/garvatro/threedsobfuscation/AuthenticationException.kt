/*
 * Abstract exception base that carries an AuthenticationErrorType and a description alongside the
 * usual optional message and cause.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.domain.model.AuthenticationErrorType

abstract class AuthenticationException(
    val errorType: AuthenticationErrorType,
    val description: String,
    message: String? = null,
    cause: Throwable? = null,
) : Exception(message, cause)
