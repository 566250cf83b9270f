/*
 * The outcome of an HTTP call: a success with typed body, status code and OkHttp headers, a server
 * error, or a network failure. Both failure cases use Nothing, so they fit any HttpResult type.
 */
package com.garvatro.threedsobfuscation

import okhttp3.Headers

sealed class HttpResult<out S> {
    data class Success<S : Any>(
        val body: S,
        val code: Int,
        val headers: Headers,
    ) : HttpResult<S>()

    data class ServerError(
        val body: ErrorResponse?,
        val code: Int,
        val headers: Headers?,
    ) : HttpResult<Nothing>()

    data class NetworkError(val throwable: Throwable) : HttpResult<Nothing>()
}
