/*
 * Declares Retrofit endpoints that list, delete and create recent-event records. The call and
 * "IMTU" methods share one path and differ only in the default event-sub-type value, so passing
 * another eventType points either method at the other's records.
 */
package com.melrizo.recents.api

import com.melrizo.recents.api.models.CreateRecentModel
import com.melrizo.recents.api.models.RecentCallsResponse
import com.melrizo.recents.api.models.RecentMatsResponse
import com.melrizo.recents.models.RecentCall
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface RecentsApiService {
    /**
     * Retrofit leaves a query parameter out when its argument is null, so a bare call sends only
     * event-sub-type. With encoded = true, the values are sent exactly as given, without
     * URL-encoding.
     */
    @GET("app-services/user-events")
    suspend fun getRecentCalls(
        @Query("event-sub-type", encoded = true) eventType: String = "CALL",
        @Query("limit") limit: Int? = null,
        @Query("last-key", encoded = true) lastKey: String? = null,
        @Query("from", encoded = true) from: String? = null,
        @Query("to", encoded = true) to: String? = null
    ): Result<RecentCallsResponse>

    @GET("app-services/user-events")
    suspend fun getRecentMats(
        @Query("event-sub-type", encoded = true) eventType: String = "IMTU",
        @Query("limit") limit: Int? = null,
        @Query("last-key", encoded = true) lastKey: String? = null,
        @Query("from", encoded = true) from: String? = null,
        @Query("to", encoded = true) to: String? = null
    ): Result<RecentMatsResponse>

    /**
     * Deletion takes no limit or last-key, only the sub-type and an optional from/to range.
     */
    @DELETE("app-services/user-events")
    suspend fun deleteRecentCalls(
        @Query("event-sub-type", encoded = true) eventType: String = "CALL",
        @Query("from", encoded = true) from: String? = null,
        @Query("to", encoded = true) to: String? = null
    ): Result<String>

    @DELETE("app-services/user-events")
    suspend fun deleteRecentMats(
        @Query("event-sub-type", encoded = true) eventType: String = "IMTU",
        @Query("from", encoded = true) from: String? = null,
        @Query("to", encoded = true) to: String? = null
    ): Result<String>

    /**
     * This call posts to its own recent-call path rather than user-events, and the Content-Type
     * header defaults to JSON.
     */
    @POST("app-services/recent-call")
    suspend fun newRecentEntry(
        @Header("Content-Type") contentType: String = "application/json",
        @Body createRecentModel: CreateRecentModel
    ): Result<RecentCall>
}
