/*
 * OkHttp calls this when a reply is 401: it refreshes the token through the unauthenticated
 * service, saves it in the session, then returns the original request with the new Authorization
 * header to resend. A failed refresh logs out and returns null, so OkHttp gives up.
 */
package com.melrizo.session.api

import com.melrizo.session.module_interface.Session
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    private val unauthenticatedSessionApiService: UnauthenticatedSessionApiService,
    private val sessionInstance: Session
): Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        return runBlocking {
            val refreshToken = unauthenticatedSessionApiService.refreshToken(
                oldToken = sessionInstance.token.token,
                userNumber = sessionInstance.cli ?: ""
            )
            var newToken: String? = null

            if (refreshToken.isSuccess) {
                val tokenResponse = refreshToken.getOrThrow()
                sessionInstance.saveToken(tokenResponse)
                newToken = tokenResponse.token
            }

            if (refreshToken.isFailure) {
                sessionInstance.logout()
                null
            } else {
                response.request.newBuilder()
                    .header("Authorization", newToken ?: "")
                    .build()
            }
        }

    }
}
