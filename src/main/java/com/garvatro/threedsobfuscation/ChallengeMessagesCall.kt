/*
 * Adapts a Retrofit call that returns raw bodies into a call that returns ChallengeMessages, so
 * callers branch on a value instead of catching errors. Both execute and enqueue route their
 * results through toResponse or toErrorResponse. The remaining Call methods forward to delegate.
 * Subclasses supply parseBody, which runs only for 2xx responses. Error statuses, HttpException,
 * SSL, I/O and other failures each map to their own ChallengeMessages case.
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
import retrofit2.HttpException
import retrofit2.Response

/**
 * Wraps a raw call and reports every outcome, failures included, as a successful
 * response carrying a [ChallengeMessages] value.
 */
internal abstract class ChallengeMessagesCall<S>(
    protected val delegate: Call<ResponseBody>
) : Call<ChallengeMessages<S>> {

    /**
     * Builds the success value from a 2xx body, which may be null; toResponse turns anything this
     * throws into a failure value.
     */
    abstract fun parseBody(
        responseBody: ResponseBody?,
        statusCode: Int,
        headers: Headers
    ): ChallengeMessages.Success<S>

    override fun enqueue(callback: Callback<ChallengeMessages<S>>) {
        delegate.enqueue(ResultCallback(callback, this))
    }

    override fun execute(): Response<ChallengeMessages<S>> {

        val response: Response<ResponseBody> = try {
            delegate.execute()
        }catch (e: Exception) {
            // Only Exception is caught here, so any other Throwable from the delegate still
            // escapes execute.
            return toErrorResponse(e)
        }

        return toResponse(response)
    }

    override fun request(): Request {
        return delegate.request()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    override fun isExecuted(): Boolean {
        return delegate.isExecuted
    }

    override fun cancel() {
        delegate.cancel()
    }

    override fun isCanceled(): Boolean {
        return delegate.isCanceled
    }

    private fun toResponse(response: Response<ResponseBody>): Response<ChallengeMessages<S>> {

        return try {

            val statusCode = response.code()
            val headers = response.headers()

            // A 2xx code goes to parseBody and keeps the raw OkHttp response. Any other code
            // becomes ChallengeResponseData holding the status, the headers and at most 8192 bytes
            // of the error body.
            if (response.isSuccessful) {
                Response.success(
                    parseBody(response.body(), statusCode, headers),
                    response.raw()
                )
            } else {
                Response.success(
                    ChallengeMessages.ChallengeResponseData(
                        body = response.errorBody()?.let {
                            readBodyUpTo(it, bytesLimit = 8192L)
                        },
                        code = statusCode,
                        headers = headers
                    )
                )
            }

        } catch (error: Throwable) {
            // Catches failures from parseBody or from reading the body, so a malformed body
            // produces a failure value rather than an exception.
            toErrorResponse(error)
        }
    }

    /**
     * Responses built here carry no raw response, so Retrofit gives each of them a synthetic 200
     * OK raw response.
     */
    private fun toErrorResponse(error: Throwable): Response<ChallengeMessages<S>> {

        return when (error) {
            is HttpException -> {
                // When the exception holds no response, the code is -1 and the headers and body
                // are null.
                Response.success(
                    ChallengeMessages.ChallengeResponseData(
                        body = error.response()?.errorBody()?.let {
                            readBodyUpTo(it, bytesLimit = 8192L)
                        },
                        code = error.response()?.code() ?: -1,
                        headers = error.response()?.headers()
                    )
                )
            }

            is SSLException -> {
                // SSLException extends IOException, so this branch must come before the
                // IOException one. The original error is used when toSdkTransparencyException
                // returns null.
                Response.success(
                    ChallengeMessages.UnexpectedFailure(error.toSdkTransparencyException() ?: error)
                )
            }

            is IOException -> {

                // isNetworkError decides whether any other I/O error becomes NetworkFailure or
                // UnexpectedFailure.
                if (isNetworkError(error)) {
                    Response.success(
                        ChallengeMessages.NetworkFailure(error)
                    )
                } else {
                    Response.success(
                        ChallengeMessages.UnexpectedFailure(error)
                    )
                }
            }

            else -> {
                return Response.success(
                    ChallengeMessages.UnexpectedFailure(error)
                )
            }
        }
    }

    /**
     * Bridges delegate callbacks to the caller and hands over the wrapping call rather than the
     * delegate.
     */
    private class ResultCallback<S>(
        private val callback: Callback<ChallengeMessages<S>>,
        private val resultCall: ChallengeMessagesCall<S>
    ) : Callback<ResponseBody> {
        override fun onResponse(
            call: Call<ResponseBody>, response: Response<ResponseBody>
        ) {
            val wrappedResponse = resultCall.toResponse(response)

            callback.onResponse(resultCall, wrappedResponse)
        }

        /**
         * Failures are also delivered through onResponse, so this class never invokes the caller's
         * onFailure.
         */
        override fun onFailure(call: Call<ResponseBody>, error: Throwable) {
            val wrappedResponse = resultCall.toErrorResponse(error)

            callback.onResponse(resultCall, wrappedResponse)
        }
    }
}
