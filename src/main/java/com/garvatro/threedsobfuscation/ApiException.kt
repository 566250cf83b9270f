/*
 * Base exception that carries a string error code alongside an optional message and cause.
 */
package com.garvatro.threedsobfuscation

open class ApiException(
    val errorCode: String,
    message: String? = null,
    cause: Throwable? = null,
) : Exception(message, cause)
