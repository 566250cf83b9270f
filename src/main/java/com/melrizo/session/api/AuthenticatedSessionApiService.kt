/*
 * Declares the Retrofit call that deletes the current user, returning a String result.
 */
package com.melrizo.session.api

import kotlin.Result
import retrofit2.http.DELETE

interface AuthenticatedSessionApiService {
    @DELETE("/app-services/users")
    suspend fun deleteUser(): Result<String>
}
