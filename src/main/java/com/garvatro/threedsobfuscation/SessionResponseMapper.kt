/*
 * Turns an HttpResult into a NetworkResult for the session API, with each subclass supplying only
 * parseBody. A success body is parsed, a server error becomes an exception chosen by its status
 * code, and a network error becomes an exception chosen by the type that was thrown. Any exception
 * raised while mapping, such as one from parseBody, is logged and returned as a failure instead of
 * being thrown.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.eventlogger.domain.model.MonitoringLevel

/**
 * Shared mapping logic for session responses that can be specialized to the response body type.
 *
 * @param S The type returned to the caller on success
 */
internal abstract class SessionResponseMapper<S : Any> {

    fun <T> mapResult(httpResult: HttpResult<T>): NetworkResult<S> {
        return try {
            when (httpResult) {
                is HttpResult.Success -> {
                    val parsed = parseBody(httpResult.body)
                    NetworkResult.Success(parsed)
                }
                is HttpResult.ServerError -> {
                    mapHttpError(httpResult)
                }
                is HttpResult.NetworkError -> {
                    mapNetworkFailure(httpResult)
                }
            }
        } catch (e: Exception) {
            // An ApiException from parseBody passes through unchanged; any other exception is
            // wrapped under the 3502 code, with the original kept as the cause.
            val error = when (e) {
                is ApiException -> e
                else -> ApiException(errorCode = "ThreeDS2ProtocolError: 3502", message = e.message, cause = e)
            }
            SessionLogger.logException("Error mapping sessions response", priority = MonitoringLevel.ERROR, error)
            NetworkResult.Failure(error)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(ApiException::class)
    abstract fun <T> parseBody(body: T): S

    fun mapNetworkFailure(networkError: HttpResult.NetworkError): NetworkResult.Failure<S> {
        // An SslTransportException is reported under its own code, separate from other connection
        // failures; an ApiException cause is reused as it is.
        val error: ApiException = when (val cause = networkError.throwable) {
            is ApiException -> cause
            is SslTransportException -> ProtocolException(
                errorCode = "certificate_transparency_checks_failed",
                message = cause.message,
                cause = cause,
            )
            else -> ProtocolException(errorCode = "connection_failed", message = cause.message, cause = cause)
        }
        SessionLogger.logException(
            "SessionsApi request failed",
            priority = MonitoringLevel.ERROR,
            throwable = error,
        )
        return NetworkResult.Failure(error)
    }

    fun mapHttpError(httpError: HttpResult.ServerError): NetworkResult<S> {
        // 401 and 404 map to specific session errors; every other status, including 5xx, uses the
        // 3501 code.
        val apiException = when (httpError.code) {
            401 -> AuthenticationServiceError(
                code = "invalid_session_secret",
                message = describeHttpError(httpError, InvalidSessionSecretMessage),
                cause = null,
            )
            404 -> AuthenticationServiceError(
                code = "invalid_session_id",
                message = describeHttpError(httpError, InvalidSessionIdMessage),
                cause = null,
            )
            else -> ApiException(
                errorCode = "ThreeDS2ProtocolError: 3501",
                message = describeHttpError(httpError, SessionRequestFailedMessage),
            )
        }
        return NetworkResult.Failure(apiException)
    }

    fun describeHttpError(httpError: HttpResult.ServerError, messageProvider: () -> String): String {
        // For example, a 404 whose body has errorType "x" gives "Invalid session id - x
        // (HttpStatus: 404)". With no body or no errorType, the middle part is dropped, leaving
        // "Invalid session id - (HttpStatus: 404)".
        val serviceError = httpError.body
        return serviceError?.errorType
            ?.let { "${messageProvider()} - $it (HttpStatus: ${httpError.code})" }
            ?: "${messageProvider()} - (HttpStatus: ${httpError.code})"
    }
}
