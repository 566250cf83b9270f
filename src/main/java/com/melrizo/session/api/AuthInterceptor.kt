/*
 * Adds the session token to each request passing through and, on a 403 reply, refreshes the token,
 * saves it to the session and sends the request once more. A failed refresh logs the session out,
 * and the 403 response is returned unchanged.
 */
package com.melrizo.session.api

import com.melrizo.session.module_interface.Session
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.net.HttpURLConnection

class AuthInterceptor(
    val unauthenticatedSessionApiService: UnauthenticatedSessionApiService,
    private val sessionInstance: Session
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(addToken(chain.request()))
        // On 403 refresh the token and retry once with the new one
        if (response.code == HttpURLConnection.HTTP_FORBIDDEN) {
            // runBlocking lets the suspend refresh call run inside OkHttp's synchronous intercept,
            // holding the thread until it finishes.
            runBlocking {
                val refreshToken = unauthenticatedSessionApiService.refreshToken(
                    oldToken = sessionInstance.token.token,
                    userNumber = sessionInstance.cli ?: ""
                )
                if (refreshToken.isSuccess) {
                    val newToken = refreshToken.getOrThrow()
                    sessionInstance.saveToken(newToken)
                    response.close()
                    // addToken re-reads the session token here, so the retry depends on saveToken
                    // having replaced it.
                    response = chain.proceed(addToken(response.request))
                }
                if (refreshToken.isFailure) {
                    sessionInstance.logout()
                }
            }
        }
        return response
    }

    private fun addToken(request: Request): Request {
        val requestBuilder = request.newBuilder()
        requestBuilder.removeHeader("Authorization")
        requestBuilder.addHeader("Authorization", sessionInstance.token.token)
        requestBuilder.header("Content-Type", "application/json")
        return requestBuilder.build()
    }
}
