/*
 * Adapts a Retrofit call of raw ResponseBody into a call whose Response is always successful and
 * carries an HttpResult. A 2xx response goes to the subclass's parseSuccessBody, and any other
 * status becomes a ServerError with the error body converted when it has bytes. A thrown failure
 * becomes a NetworkError or a ServerError through toErrorResponse. execute and enqueue share these
 * two mapping helpers, and the remaining Call methods delegate to backingCall. clone is not
 * implemented here, so each concrete subclass supplies it.
 */
package com.garvatro.threedsobfuscation

import java.io.IOException
import javax.net.ssl.SSLException
import okhttp3.Headers
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response

/**
 * Wraps [backingCall] errors and response in a success [HttpResult].
 */
internal abstract class ResultCall<S : Any>(
    protected val backingCall: Call<ResponseBody>,
    protected val errorBodyConverter: Converter<ResponseBody, ErrorResponse>,
) : Call<HttpResult<S>> {

    /**
     * Returns a successful [Response] containing a [HttpResult].
     */
    private fun Response<ResponseBody>.toSessionResponse(): Response<HttpResult<S>> = try {
        val httpHeaders = headers()
        val statusCode = code()
        if (isSuccessful) {
            val body = body()
            Response.success(parseSuccessBody(body, statusCode, httpHeaders), raw())
        } else {
            val errorBody = errorBody()
            // exhausted() tells whether the source has no bytes left, so an empty error body
            // yields a ServerError with a null body instead of a conversion attempt.
            val tokenError = if (errorBody != null && !errorBody.source().exhausted()) {
                errorBodyConverter.convert(errorBody)
            } else null
            Response.success<HttpResult<S>>(HttpResult.ServerError(tokenError, statusCode, httpHeaders))
        }
    } catch (t: Throwable) {
        t.toErrorResponse()
    }

    @Throws(BodyParsingException::class, IOException::class)
    abstract fun parseSuccessBody(
        body: ResponseBody?,
        statusCode: Int,
        headers: Headers,
    ): HttpResult<S>

    /**
     * Returns a [Response] containing a [HttpResult] based on the error
     * received from the [backingCall].
     */
    private fun Throwable.toErrorResponse(): Response<HttpResult<S>> {
        val httpResult = when (val t = this) {
            is HttpException -> {
                val errorBody = t.response()?.errorBody()
                val headers = t.response()?.headers()
                // -1 marks an HttpException that carries no response.
                val statusCode = t.response()?.code() ?: -1
                // contentLength() is -1 when the length is unknown, so such bodies are still
                // converted; a failed conversion falls back to a null error body.
                val tokenError = if (errorBody != null && errorBody.contentLength() != 0L) {
                    try {
                        errorBodyConverter.convert(errorBody)
                    } catch (e: Exception) {
                        null
                    }
                } else null
                HttpResult.ServerError(tokenError, statusCode, headers)
            }

            is SSLException -> {
                val e = t.toThreeDSTransparencyException()
                // Uses the exception returned by toThreeDSTransparencyException when there is one,
                // otherwise the original SSLException.
                HttpResult.NetworkError(e ?: t)
            }
            else -> HttpResult.NetworkError(t)
        }
        // Response.success(body) builds a synthetic 200 response, so callers read the real status
        // only from the HttpResult.
        return Response.success(httpResult)
    }

    final override fun execute(): Response<HttpResult<S>> = try {
        backingCall.execute().toSessionResponse()
    } catch (t: Exception) {
        t.toErrorResponse()
    }

    final override fun enqueue(callback: Callback<HttpResult<S>>) {
        backingCall.enqueue(
            object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) =
                    callback.onResponse(
                        this@ResultCall,
                        response.toSessionResponse(),
                    )

                // Transport failures are also delivered through onResponse, so this class never
                // calls the caller's onFailure.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) =
                    callback.onResponse(
                        this@ResultCall,
                        t.toErrorResponse(),
                    )
            },
        )
    }

    final override fun isExecuted(): Boolean = backingCall.isExecuted

    final override fun cancel() = backingCall.cancel()

    final override fun isCanceled(): Boolean = backingCall.isCanceled

    final override fun request(): Request = backingCall.request()

    final override fun timeout(): Timeout = backingCall.timeout()
}
