/*
 * Declares the Retrofit phone-number sign-in endpoints, each returning a Result; loginUser and
 * verifyUser take the number and country, and verifyUser yields an AuthToken.
 */
package com.melrizo.session.api

import com.melrizo.session.api.models.AuthToken
import kotlin.Result
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface UnauthenticatedSessionApiService {

    @POST("/auth/login/phoneNumber/{cli}/country/{country}")
    suspend fun loginUser(@Path("cli") cli: String, @Path("country") country: String): Result<String>

    @POST("/auth/verify/phoneNumber/{cli}/code/{sms}/country/{country}")
    suspend fun verifyUser(@Path("cli") cli: String, @Path("sms") sms: String, @Path("country") country: String): Result<AuthToken>

    /**
     * Takes the old token in the path and the number as a phone-number header.
     */
    @POST("/auth/refresh/token/{token}")
    suspend fun refreshToken(@Path("token") oldToken: String, @Header("phone-number") userNumber: String): Result<AuthToken>
}
