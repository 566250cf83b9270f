/*
 * A ResultCall for endpoints whose success body is ignored. Success yields Unit with the status
 * code and headers. Error bodies go through the converter held by the base class.
 */
package com.garvatro.threedsobfuscation

import okhttp3.Headers
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Converter

internal class UnitResponseCall(
    backingCall: Call<ResponseBody>,
    errorBodyConverter: Converter<ResponseBody, ErrorResponse>
) : ResultCall<Unit>(backingCall, errorBodyConverter) {

    override fun parseSuccessBody(
        body: ResponseBody?,
        statusCode: Int,
        headers: Headers
    ): HttpResult<Unit> =
        HttpResult.Success(Unit, statusCode, headers)

    /**
     * Clones the backing call, since a Retrofit call runs only once, and reuses the converter.
     */
    override fun clone(): Call<HttpResult<Unit>> = UnitResponseCall(backingCall.clone(), errorBodyConverter)
}
