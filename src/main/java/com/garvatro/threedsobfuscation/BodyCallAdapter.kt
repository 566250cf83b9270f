/*
 * Adapts a Retrofit call by asking for the raw ResponseBody and wrapping the call, together with
 * the held converter, in a ResponseConverterCall.
 */
package com.garvatro.threedsobfuscation

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

class BodyCallAdapter<S : Any>(
    val converter: Converter<ResponseBody, S>,
) : CallAdapter<ResponseBody, Any> {
    override fun responseType(): Type = ResponseBody::class.java

    override fun adapt(call: Call<ResponseBody>): Any = ResponseConverterCall(call, converter)
}
