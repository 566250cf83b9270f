package com.garvatro.threedsobfuscation

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

class BodyCallAdapter<S>(
    val converter: Converter<ResponseBody, S>,
) : CallAdapter<Any, Any> {
    override fun responseType(): Type = ResponseBody::class.java

    override fun adapt(call: Call<Any>): Any = ResponseConverterCall(call, converter)
}
