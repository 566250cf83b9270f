/*
 * Retrofit call adapter that reports ResponseBody as the body type and wraps every adapted call in
 * an EmptyResponseCall.
 */
package com.garvatro.threedsobfuscation

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

internal class ResponseBodyCallAdapter : CallAdapter<ResponseBody, Any> {

    override fun responseType(): Type = ResponseBody::class.java

    override fun adapt(call: Call<ResponseBody>): Any = EmptyResponseCall(call)
}
