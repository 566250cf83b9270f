package com.garvatro.threedsobfuscation

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * Type-preserving adapter for unwrapping the complex return types used by retrofit api interfaces.
 */
internal open class ResultCallAdapter<S : Any>(
  private val responseConverter: Converter<ResponseBody, S>,
  private val errorConverter: Converter<ResponseBody, ErrorResponse>
) : CallAdapter<ResponseBody, Any> {

  override fun adapt(call: Call<ResponseBody>): Any =
    ConvertingApiCall(call, errorConverter, responseConverter)

  override fun responseType(): Type =
    ResponseBody::class.java
}
