/*
 * Retrofit asks this factory about each service method. It claims only methods that return
 * Call<HttpResult<T>> and returns null otherwise, so Retrofit moves on to other factories. When T
 * is Unit, only an error converter is needed. Any other T also gets a converter for its body.
 */
package com.garvatro.threedsobfuscation

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Factory used to disentangle successful responses and errors responses.
 */
internal class ResultCallAdapterFactory : CallAdapter.Factory() {

  override fun get(
    returnType: Type,
    annotations: Array<Annotation>,
    retrofit: Retrofit
  ): CallAdapter<*, *>? {

    var resultType: Type? = null
    // Both layers must carry type arguments, so a raw Call leaves resultType null.
    if (getRawType(returnType) == Call::class.java && returnType is ParameterizedType) {
      val callType = getParameterUpperBound(0, returnType)
      if (getRawType(callType) == HttpResult::class.java && callType is ParameterizedType) {
        // For example, Call<HttpResult<Session>> gives Session. Taking the upper bound also
        // resolves a wildcard such as out Session.
        resultType = getParameterUpperBound(0, callType)
      }
    }

    var callAdapter: CallAdapter<*, *>? = null

    if (resultType == Unit::class.java) {
      val errorConverter = retrofit.responseBodyConverter<ErrorResponse>(
        ErrorResponse::class.java,
        annotations
      )
      callAdapter = ErrorBodyCallAdapter(errorConverter)
    } else if (resultType != null) {
      val resultConverter = retrofit.responseBodyConverter<Any>(
        resultType,
        annotations
      )
      val errorConverter = retrofit.responseBodyConverter<ErrorResponse>(
        ErrorResponse::class.java,
        annotations
      )
      callAdapter = ResultCallAdapter(resultConverter, errorConverter)
    }

    return callAdapter
  }
}
