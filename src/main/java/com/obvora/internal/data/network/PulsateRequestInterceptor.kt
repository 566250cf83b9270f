package com.obvora.internal.data.network

import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.room.PulsateRoomManager
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.util.PulsateUtils

import io.reactivex.rxjava3.schedulers.Schedulers

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import okio.Buffer
import okio.GzipSource

import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

/**
 * OkHttp interceptor that authorizes requests with the application
 * access token and handles error responses
 */
class PulsateRequestInterceptor(
    val pulsateRoomManager: PulsateRoomManager,
    val pulsateUtils: PulsateUtils
) : Interceptor {
    /**
     * Maximum number of retries while the access token is missing
     * */
    var maxLimit = 3

    /**
     * Base wait in milliseconds before repeating a request,
     * multiplied by the current try number
     * */
    var waitThreshold = 3000L

    /** Adds the application access token to the request and proceeds with it.
     *
     * While the token is missing (code 601) the request is repeated up to
     * [maxLimit] times, waiting longer after every try.
     *
     * @param chain gives the request which gets the access token added
     * @return the response of the last try
     * */
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        if (PulsateDebugLogger.MULTI_LOGIN_MODE) {
            // Create a new request with an updated URL
            request = createDebugRequest(request)
        }

        // Handles the request and get the first response
        var response: Response = handleRequest(pulsateUtils.getApiAccessToken(), chain, request)
        // With maxLimit 3 and waitThreshold 3000, a request that keeps getting 601 is sent 4
        // times, with waits of 3000, 6000 and 9000 ms (18 s in total) in between.
        var tryCount = 1

        var retry = response.code == 601 && tryCount <= maxLimit

        while (retry) {
            try {
                // Blocks the calling OkHttp thread for the whole wait.
                Thread.sleep(waitThreshold * tryCount)
            } catch (e: InterruptedException) {
                // On interrupt, the last 601 response is returned as it is, without further tries.
                return response
            }
            // Closes the response being replaced, so only the returned one stays open.
            response.close()
            tryCount++
            response = handleRequest(pulsateUtils.getApiAccessToken(), chain, request)
            // The token is read again on every try, so a token set during the wait is used on the
            // next call.
            retry = response.code == 601 && tryCount <= maxLimit
        }

        return response
    }

    /**
     * Function that replaces the scheme and host of the [request] url
     * with the stored server url, or Pulsate's default url when none is stored
     *
     * @return the updated [request]
     */
    private fun createDebugRequest(request: Request): Request {
        // Blocks the calling thread until the stored settings are loaded.
        val appSettings = pulsateRoomManager.getPulsateSettings()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .blockingGet()

        val debugServerUrl = if (appSettings.serverUrl.isNotEmpty()) {
            appSettings.serverUrl
        } else {
            PulsateUrl.HTTPS_PATH
        }
        val requestUrl = request.url

        val requestUrlString = requestUrl.toString()
        val host = requestUrl.host

        // Checks for use on HTTPS or HTTP then replaces the
        // scheme and host with the server url
        val newUrlString = if (requestUrl.isHttps) {
            requestUrlString.replace(
                "https://" + host,
                debugServerUrl,
                false
            )
        } else {
            requestUrlString.replace(
                "http://" + host,
                debugServerUrl,
                false
            )
        }

        // Creates a new request object using the updated url
        return request.newBuilder().url(newUrlString).build()
    }

    /**
     * Adds Pulsate's Api token to the headers of the
     * request before proceeding with it
     *
     * @param applicationAccessToken the token that authorizes the application
     * @param chain the interceptor chain
     * @param request is the next request to process
     * @return A completed response to the request, or a 601/600 response
     * when the token is missing or blacklisted
     * */
    private fun handleRequest(applicationAccessToken: String, chain: Interceptor.Chain, request: Request): Response {
        // 601 and 600 are built locally without touching the network, and they carry the request
        // passed into the chain. Only 601 is retried by intercept.
        if (applicationAccessToken == null || applicationAccessToken.isBlank()) {
            return Response.Builder()
                .code(601)
                .protocol(Protocol.HTTP_2)
                .message("Application Access Token is null")
                .body(
                    "".toResponseBody("text/html; charset=utf-8".toMediaType())
                )
                .request(chain.request())
                .build()
        }

        // Once a token is blacklisted, every call with it ends here with 600.
        if (pulsateRoomManager.isAccessTokenBlacklisted(applicationAccessToken)) {
            return Response.Builder()
                .code(600)
                .protocol(Protocol.HTTP_2)
                .message("Application Access Token Blacklisted")
                .body(
                    "".toResponseBody("text/html; charset=utf-8".toMediaType())
                )
                .request(chain.request())
                .build()
        }

        // header() replaces any Authorization value already on the request.
        val token = "Token token=" + applicationAccessToken

        val newRequest = request
            .newBuilder()
            .header(
                "Authorization",
                token
            )
            .build()

        val response = chain.proceed(newRequest)

        val responseCode = response.code

        // The range includes 500 but not 501 and above, so those codes skip error handling.
        if (responseCode in 400..500) {
            // Reads a copy of the body, so the returned response can still be read by the caller.
            val responseString = responseBody(response)
            if (responseString != null) {
                handleError(responseCode, responseString)
            }
        }

        return response
    }

    /**
     * Blacklists the access token on 410 "Application Unavailable"
     * and disables location updates on 460
     * */
    private fun handleError(code: Int, message: String) {
        // Needs the exact, case-sensitive message. The token blacklisted is the one held now, read
        // again here.
        if (code == 410 && message == "Application Unavailable") {
            val token: String = pulsateUtils.getApiAccessToken()
            PulsateProvider.getDI().dataManager().insertBlacklist(token)
        } else if (code == 460) {
            PulsateProvider.getDI()
                .pulsateManager().setLocationUpdatesEnabled(false)
        }
    }

    /**
     * Reads a copy of the response body as a string,
     * unzipping it when it is gzip encoded
     *
     * @param response the response to read
     * @return the body content, or null when there is no body
     * */
    @Throws(IOException::class)
    private fun responseBody(response: Response): String? {
        val body = response.body ?: return null

        // contentLength() is -1 when the length is unknown, so only a known empty body is skipped.
        if (body.contentLength() == 0L) return null

        val source = body.source()
        // Buffers the whole body in memory.
        source.request(Long.MAX_VALUE)

        var buffer = source.buffer

        if ("gzip".equals(response.headers["Content-Encoding"], ignoreCase = true)) {
            // Decodes a clone, so the buffered gzip bytes stay unread for the caller.
            GzipSource(buffer.clone()).use {
                buffer = Buffer()
                buffer.writeAll(it)
            }
        }

        val contentType = body.contentType()
        // Falls back to UTF-8 when there is no content type or it names no charset.
        val charset: Charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

        val bufferClone: String = buffer.clone().readString(charset)

        return bufferClone
    }
}
