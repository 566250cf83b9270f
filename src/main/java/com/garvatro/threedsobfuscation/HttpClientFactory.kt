/*
 * Builds the OkHttpClient used for the SDK's network calls. createHttpClient takes a builder from
 * the caller. When logging is enabled, it adds a body-level logging interceptor and a response
 * logger. It then adds a RetryInterceptor, the TLS connection specs and fixed timeouts. Both the
 * logging choice and the cleartext choice come from the constructor flags.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.internal.toImmutableList
import okhttp3.logging.HttpLoggingInterceptor

internal class HttpClientFactory(
    val gson: Gson,
    private val cleartextAllowed: Boolean,
    private val loggingEnabled: Boolean,
) {

    companion object {
        fun createHttpClient(factory: HttpClientFactory, builder: OkHttpClient.Builder): OkHttpClient {
            return builder
                .apply {
                    // Application interceptors run in the order they are added, so both loggers
                    // wrap RetryInterceptor and see what it returns.
                    factory.createHttpLoggingInterceptor()?.let { addInterceptor(it) }
                    factory.loggingInterceptor()?.let { addInterceptor(it) }
                }
                .addInterceptor(RetryInterceptor())
                .connectionSpecs(factory.connectionSpecs())
                .callTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .connectTimeout(10L, TimeUnit.SECONDS)
                .build()
        }

        private fun logResponse(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            // handshake is null on a cleartext connection.
            logMessage(Application.dJzF("") + response.request.url)
            logMessage(Application.dJzF("") + response.protocol)
            logMessage(Application.dJzF("") + response.handshake)
            return response
        }

        private fun logMessage(message: String) = ThreeDsEventLogger.logMessage(message, tag = Application.dJzF(""))
    }

    fun loggingInterceptor(): Interceptor? = if (loggingEnabled) {
        Interceptor { chain -> logResponse(chain) }
    } else {
        null
    }

    fun createHttpLoggingInterceptor(): HttpLoggingInterceptor? = if (loggingEnabled) {
        // BODY level writes request and response headers and full bodies to the event logger.
        HttpLoggingInterceptor { message -> logMessage(message) }.apply { level = HttpLoggingInterceptor.Level.BODY }
    } else {
        null
    }

    fun connectionSpecs(): List<ConnectionSpec> = buildList {
        add(ConnectionSpec.MODERN_TLS)
        // Without CLEARTEXT in the list, OkHttp refuses plain http URLs.
        if (cleartextAllowed) {
            add(ConnectionSpec.CLEARTEXT)
        }
    }.toImmutableList()
}
