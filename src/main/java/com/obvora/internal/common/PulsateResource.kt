/*
 * Wraps a result as Success with data, Blocked with neither value, or Error with a throwable and
 * optional data.
 */
package com.obvora.internal.common

sealed class PulsateResource<out T>(val data: T? = null, val error: Throwable? = null) {
    class Success<T>(data: T) : PulsateResource<T>(data)
    class Blocked<T>() : PulsateResource<T>()
    class Error<T>(throwable: Throwable, data: T? = null) : PulsateResource<T>(data, throwable)
}
