/*
 * Retrofit call adapter that requests raw ResponseBody responses and wraps each call in
 * UnitResponseCall with the ErrorResponse converter.
 */
package com.garvatro.threedsobfuscation

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

internal open class ErrorBodyCallAdapter(
    private val errorBodyConverter: Converter<ResponseBody, ErrorResponse>
) : CallAdapter<ResponseBody, Any> {

    override fun responseType(): Type = ResponseBody::class.java

    override fun adapt(call: Call<ResponseBody>) = UnitResponseCall(call, errorBodyConverter)
}
