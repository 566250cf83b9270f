/*
 * Failure of a network call, keeping its cause, typed as an InternalAuthenticationException.
 */
package com.garvatro.threedsobfuscation

internal class NetworkException(message: String, cause: Throwable?) :
    InternalAuthenticationException(message, cause = cause)
