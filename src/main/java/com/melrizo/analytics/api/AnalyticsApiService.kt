/*
 * Declares the analytics calls the app makes through Retrofit: reading the analytics service's
 * status and posting single user parameters. Every call is a suspend function returning Result, so
 * ResultCallAdapterFactory turns HTTP and network errors into failures instead of exceptions.
 */
package com.melrizo.analytics.api

import com.melrizo.analytics.api.models.AnalyticsConfig
import com.melrizo.analytics.api.models.MarketingPreferencesUpdateResponse
import com.melrizo.core.general_utils.ValueUpdate
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The analytics service's config and user parameters, on the same paths as the other modules'
 * services (no leading slash, resolved against the base URL's path).
 */
interface AnalyticsApiService {
    /**
     * With the default argument the request carries ?service-id=analytics. A registered converter
     * decodes the body into AnalyticsConfig, not the adapter's String or JSONObject branches.
     */
    @GET("app-services/service-status")
    suspend fun getAnalyticsConfig(@Query("service-id") serviceId: String = "analytics"): Result<AnalyticsConfig>

    @POST("app-services/user-params/non-organic-source-id")
    suspend fun updateNonOrganicSourceId(@Body valueUpdate: ValueUpdate<String>): Result<JSONObject>

    @POST("app-services/user-params/non-organic-campaign")
    suspend fun updateNonOrganicCampaign(@Body valueUpdate: ValueUpdate<String>): Result<JSONObject>

    @POST("app-services/user-params/email")
    suspend fun updateUserEmail(@Body valueUpdate: ValueUpdate<String>): Result<JSONObject>

    @POST("app-services/user-params/migrated-event-sent")
    suspend fun updateMigratedEventSent(@Body valueUpdate: ValueUpdate<String>): Result<JSONObject>

    @POST("app-services/user-params/marketing-preferences")
    suspend fun updateMarketingPreferences(@Body valueUpdate: ValueUpdate<String>): Result<MarketingPreferencesUpdateResponse>
}
