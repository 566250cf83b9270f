/*
 * get() picks a body conversion by the Result's type argument. ResultCall then wraps the real call
 * and turns every outcome into a successful Response carrying a Result, so Retrofit's await
 * returns that Result. enqueue hands each answer over through deliver, and enqueue and execute
 * both shape outcomes with toResult and errorMessage.
 */
package com.melrizo.core.api.exception

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.concurrent.thread

import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Timeout

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets the suspend api services return Result<T>: a 2xx response gives success with the body, an
 * HTTP error gives a failure whose message is the server's error text (its "message" field when
 * the body is a JSON object) and whose cause is an HttpException with that text in its message,
 * and a network failure gives an IOException failure caused by the original one.
 *
 * Result<String> and Result<JSONObject> take the raw body text (String) or parse it with org.json
 * (an empty body gives an empty object), so those services need no JSON converter; any other
 * type with no body (204) is a failure.
 */
class ResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Suspend functions reach the adapter as Call<...>. Any other return type is left to other
        // adapters by returning null.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != Result::class.java || resultType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, resultType)
        return when (bodyType) {
            // Asks Retrofit for a raw ResponseBody and reads it as text. A null body (204 or 205)
            // gives an empty string.
            String::class.java -> ResultCallAdapter<ResponseBody, String>(ResponseBody::class.java) { it?.string() ?: "" }
            JSONObject::class.java -> ResultCallAdapter<ResponseBody, JSONObject>(ResponseBody::class.java) {
                val text = it?.string() ?: ""
                // Blank text gives an empty JSONObject. Malformed text makes the constructor throw
                // a JSONException, which toResult turns into an IOException failure.
                if (text.isBlank()) JSONObject() else JSONObject(text)
            }
            else -> ResultCallAdapter<Any, Any>(bodyType) { it ?: throw IOException("Empty body") }
        }
    }

    private class ResultCallAdapter<B : Any, T>(
        private val bodyType: Type,
        private val convert: (B?) -> T
    ) : CallAdapter<B, Call<Result<T>>> {
        override fun responseType(): Type = bodyType
        override fun adapt(call: Call<B>): Call<Result<T>> = ResultCall(call, convert)
    }

    private class ResultCall<B : Any, T>(
        private val delegate: Call<B>,
        private val convert: (B?) -> T
    ) : Call<Result<T>> {

        /**
         * Both callbacks reply through onResponse with a successful Response. The caller therefore
         * never sees onFailure, and a network error arrives as a failed Result carrying an
         * IOException.
         */
        override fun enqueue(callback: Callback<Result<T>>) {
            val caller = Thread.currentThread()
            delegate.enqueue(object : Callback<B> {
                override fun onResponse(call: Call<B>, response: Response<B>) = deliver(caller) {
                    callback.onResponse(this@ResultCall, Response.success(toResult(response)))
                }

                override fun onFailure(call: Call<B>, t: Throwable) = deliver(caller) {
                    callback.onResponse(this@ResultCall, Response.success(Result.failure(IOException(t.message, t))))
                }
            })
        }

        /**
         * Retrofit's await returns the answer directly when it comes before the calling coroutine
         * has suspended, and Kotlin reads a Result returned directly as already unboxed: the
         * caller would get a Result wrapped in a Result. So the answer waits until the calling
         * thread has left await (from another thread when it came on the caller's own).
         */
        private fun deliver(caller: Thread, answer: () -> Unit) {
            fun inAwait() = caller.stackTrace.any {
                it.className == "retrofit2.KotlinExtensions" && it.methodName.startsWith("await")
            }
            if (Thread.currentThread() === caller) {
                // Waiting on the caller's own thread could never end, since that thread cannot
                // leave await while it waits here. A daemon thread does the waiting and then
                // replies.
                thread(isDaemon = true, name = "result-call-delivery") { deliver(caller, answer) }
                return
            }
            // Polls every millisecond, so the callback runs only once the caller's stack no longer
            // holds an await frame.
            while (inAwait()) Thread.sleep(1)
            answer()
        }

        override fun execute(): Response<Result<T>> {
            val result = try {
                toResult(delegate.execute())
            } catch (e: IOException) {
                Result.failure(IOException(e.message, e))
            }
            return Response.success(result)
        }

        /**
         * A 404 whose body is {"message":"Unknown number"} gives a failure with the message
         * Unknown number, caused by an HttpException whose message is HTTP 404 Unknown number.
         * With no error body, the message is HTTP 404 and the cause keeps the status text.
         */
        private fun toResult(response: Response<B>): Result<T> {
            if (!response.isSuccessful) {
                val errorText = try {
                    response.errorBody()?.string()
                } catch (e: IOException) {
                    null
                }
                val message = errorMessage(errorText)
                // The cause's message ("HTTP <code> <text>") carries the server's text as well,
                // since verify reads the cause's message.
                val raw = response.raw().newBuilder().message(message ?: response.message()).build()
                val cause = HttpException(Response.error<Any>((errorText ?: "").toResponseBody(), raw))
                // HTTP errors fail with a plain Exception, while network and parse problems fail
                // with an IOException, so callers can tell them apart by type.
                return Result.failure(Exception(message ?: "HTTP ${response.code()}", cause))
            }
            return try {
                Result.success(convert(response.body()))
            } catch (e: JSONException) {
                Result.failure(IOException(e.message, e))
            } catch (e: IOException) {
                Result.failure(e)
            }
        }

        /**
         * {"message":"Bad PIN"} gives Bad PIN. {} has no message, so optString gives an empty
         * string and the whole text {} is returned. Plain text or a JSON array fails to parse and
         * is returned unchanged, and null or blank gives null.
         */
        private fun errorMessage(errorText: String?): String? {
            if (errorText.isNullOrBlank()) return null
            return try {
                JSONObject(errorText).optString("message").ifEmpty { errorText }
            } catch (e: JSONException) {
                errorText
            }
        }

        /**
         * A clone wraps a clone of the delegate with the same convert, so a retry keeps the Result
         * handling. The other members forward to the delegate.
         */
        override fun clone(): Call<Result<T>> = ResultCall(delegate.clone(), convert)
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
