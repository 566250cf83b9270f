/*
 * Retrofit endpoints for the mgm service: its status, user events filtered by sub-type, and
 * claiming a referral bonus sent as JSON. Each call returns a Result.
 */
package com.melrizo.mgm.api

import com.melrizo.mgm.models.ClaimReferralBonus
import com.melrizo.mgm.models.MgmServiceStatus
import com.melrizo.mgm.models.MgmUserEventResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface MgmApiService {

    @GET("app-services/service-status")
    suspend fun getMgmServiceStatus(
        @Query("service-id") serviceId: String = "mgm"
    ): Result<MgmServiceStatus>

    /**
     * A leading slash makes Retrofit resolve this path from the host root, not under the base
     * URL's path, unlike the status endpoint.
     */
    @GET("/app-services/user-events")
    suspend fun getMgmUserEvents(
        @Query("event-sub-type") eventSubType: String
    ): Result<MgmUserEventResponse>

    @POST("/app-services/claim-referral-bonus")
    suspend fun claimReferralCode(
        @Header("Content-Type") contentType: String = "application/json",
        @Body body: ClaimReferralBonus
    ): Result<String>

}
