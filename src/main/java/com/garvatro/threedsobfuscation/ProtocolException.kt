/*
 * Internal ApiException subtype that passes error code, message and cause through unchanged.
 */
package com.garvatro.threedsobfuscation

internal class ProtocolException(
    errorCode: String,
    message: String?,
    cause: Throwable?,
) : ApiException(errorCode, message, cause)
