package com.garvatro.threedsobfuscation

import okhttp3.Headers
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Converter

/**
 * Converts a successful response body with [bodyConverter]; a missing body or a null conversion result is reported
 * as a protocol error.
 */
internal class ConvertingApiCall<S : Any>(
    backingCall: Call<ResponseBody>,
    errorBodyConverter: Converter<ResponseBody, ErrorResponse>,
    val bodyConverter: Converter<ResponseBody, S>,
) : ResultCall<S>(backingCall, errorBodyConverter) {

    override fun parseSuccessBody(
        body: ResponseBody?,
        code: Int,
        headers: Headers,
    ): HttpResult<S> {

        val result = body?.let(bodyConverter::convert)
            ?: throw ApiException("ThreeDS2ProtocolError: 3504")

        return HttpResult.Success(result, code, headers)
    }

    override fun clone(): Call<HttpResult<S>> =
        ConvertingApiCall<S>(backingCall.clone(), errorBodyConverter, bodyConverter)
}
