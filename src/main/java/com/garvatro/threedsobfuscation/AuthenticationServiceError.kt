/*
 * An ApiException for authentication service errors, carrying a code and an optional message and
 * cause.
 */
package com.garvatro.threedsobfuscation

internal class AuthenticationServiceError(
    code: String,
    message: String? = null,
    cause: Throwable? = null
): ApiException(code, message, cause)
