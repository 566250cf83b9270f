/*
 * OkHttp interceptor that logs each call twice in the SDK's log table, once as a one-line summary
 * and once with the full request and response bodies. It also echoes the summary to the debug
 * console. Failed calls are logged and then the original exception is rethrown, so the interceptor
 * never changes what the caller receives.
 */
package com.obvora.internal.features.debug.network

import com.obvora.internal.PulsateProvider
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Added with the other debug interceptors in test mode: stores every call in the SDK's log table,
 * in full (request and response bodies) under PULSATE_NETWORK_MANAGER and as one line under
 * PULSATE_NETWORK_MANAGER_SHORT, so the log upload carries them.
 */
class PulsateDebugHttpLogger : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The request body is copied into a Buffer and decoded as UTF-8. A request without a body
        // logs an empty string.
        val requestBody = request.body?.let { body ->
            val buffer = Buffer()
            body.writeTo(buffer)
            buffer.readUtf8()
        } ?: ""
        val start = System.currentTimeMillis()
        // Only the time spent in chain.proceed is measured, so time spent reading the request body
        // is excluded.
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            store("${request.method} ${request.url} - FAILED - ${e.message}",
                "${request.method} ${request.url}\n$requestBody\nFAILED - ${e.message}")
            // The same exception is rethrown after logging, so callers see the failure unchanged.
            throw e
        }
        val took = System.currentTimeMillis() - start
        // peekBody leaves the response body unread for the caller.
        val responseBody = response.peekBody(MAX_BODY).string()
        store("${request.method} ${request.url} - ${response.code} (${took} ms)",
            "${request.method} ${request.url}\n$requestBody\n${response.code} (${took} ms)\n$responseBody")
        return response
    }

    /**
     * The short line goes both to the console and to the store, while the full text only goes to
     * the store.
     */
    private fun store(short: String, full: String) {
        PulsateDebugLogger.showLog(PulsateDebugLogger.PULSATE_LOG_NETWORK, PulsateLogTag.PULSATE_NETWORK_MANAGER_SHORT, short)
        val dataManager = PulsateProvider.getDI().dataManager()
        dataManager.insertPulsateLog(PulsateLogTag.PULSATE_NETWORK_MANAGER_SHORT.mTag, short)
        dataManager.insertPulsateLog(PulsateLogTag.PULSATE_NETWORK_MANAGER.mTag, full)
    }

    companion object {
        /**
         * peekBody copies at most 1,048,576 bytes, so a larger response body appears truncated in
         * the log.
         */
        private const val MAX_BODY = 1024L * 1024L
    }
}
