/*
 * Sends every gateway request. post() builds the URL from the base URL and path segments,
 * authenticates with the project id, writes the body with Moshi, runs the call synchronously and
 * maps the answer to a success or failure result. Non-2xx answers go to failure(), which reads the
 * gateway's error JSON and picks a code from the status.
 */
package com.calnedor.sdk.api.network

import com.calnedor.sdk.api.ProcessOutConfiguration
import com.calnedor.sdk.api.model.response.POErrorResponse
import com.calnedor.sdk.core.POFailure
import com.calnedor.sdk.core.ProcessOutResult
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import okhttp3.Credentials
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Posts JSON to the payment gateway and maps its answer: the body read with [Moshi] on success,
 * else a failure whose code follows the HTTP status and carries the gateway's error type.
 * Blocking: call it off the main thread.
 */
internal class GatewayConnector(
    private val configuration: ProcessOutConfiguration,
    private val moshi: Moshi
) {

    /**
     * One client serves every call. A connect may take 15 s and each read 30 s before a
     * SocketTimeoutException ends the call.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    fun <T> post(
        pathSegments: List<String>,
        body: Any,
        bodyType: Type,
        responseType: Class<T>
    ): ProcessOutResult<T> {
        return try {
            // Each segment is added percent-encoded, so a slash inside an id stays within its own
            // segment. An unset or malformed base URL throws IllegalArgumentException here.
            val url = configuration.baseUrl.toHttpUrl().newBuilder()
                .apply { pathSegments.forEach { addPathSegment(it) } }
                .build()
            val request = Request.Builder()
                .url(url)
                .header("Authorization", Credentials.basic(configuration.projectId, ""))
                .post(moshi.adapter<Any>(bodyType).toJson(body).toRequestBody(JSON))
                .build()
            client.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (response.isSuccessful) {
                    // A body that parses to null ends post() early with an Internal failure.
                    val value = moshi.adapter(responseType).fromJson(text)
                        ?: return ProcessOutResult.Failure(POFailure.Code.Internal(), "Empty gateway response")
                    ProcessOutResult.Success(value)
                } else {
                    failure(response.code, text)
                }
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException and JsonEncodingException both extend IOException, so their
            // branches must come first, or they would be reported as an unreachable network.
            ProcessOutResult.Failure(POFailure.Code.Timeout, e.message, e)
        } catch (e: JsonEncodingException) {
            ProcessOutResult.Failure(POFailure.Code.Internal(), e.message, e)
        } catch (e: IOException) {
            ProcessOutResult.Failure(POFailure.Code.NetworkUnreachable, e.message, e)
        } catch (e: JsonDataException) {
            ProcessOutResult.Failure(POFailure.Code.Internal(), e.message, e)
        } catch (e: IllegalArgumentException) {
            // A gateway address that is not set or not a URL.
            ProcessOutResult.Failure(POFailure.Code.Internal(), e.message, e)
        }
    }

    private fun failure(status: Int, text: String): ProcessOutResult.Failure {
        val error = try {
            moshi.adapter(POErrorResponse::class.java).fromJson(text)
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        }
        val type = error?.errorType ?: "gateway.http-$status"
        // Example: a 422 with error_type X gives Validation(X), while a 503 whose body is not
        // error JSON gives Internal(gateway.http-503) with a null message.
        val code = when (status) {
            401, 403 -> POFailure.Code.Authentication(type)
            404 -> POFailure.Code.NotFound(type)
            400, 422 -> POFailure.Code.Validation(type)
            in 500..599 -> POFailure.Code.Internal(type)
            else -> POFailure.Code.Generic(type)
        }
        return ProcessOutResult.Failure(code, error?.message)
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()

        /** The type of the JSON objects sent as maps. */
        val MAP_TYPE: Type = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    }
}
