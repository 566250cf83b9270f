/*
 * Declares the suspend Retrofit endpoints the voice feature uses: rate lookup, service status, two
 * user-preference updates, calling-card details and call setup. Each call wraps its decoded body
 * in Result. Each POST sends a JSON body with a default Content-Type header, and the two GETs send
 * service-id "voice" unless the caller overrides it.
 */
package com.melrizo.voice.api

import com.melrizo.core.general_utils.ValueUpdate
import com.melrizo.voice.api.models.CallRequestID
import com.melrizo.voice.api.models.ChangeCallTypeResponse
import com.melrizo.voice.api.models.GetRatesPostData
import com.melrizo.voice.api.models.Rates
import com.melrizo.voice.api.models.StartCallData
import com.melrizo.voice.api.models.VoiceConfig
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface VoiceApiService {
    /**
     * The body is normally built by GetRatesPostData.fromNumbers, with one config entry per
     * number.
     */
    @POST("app-services/rates")
    suspend fun getRatesForNumber(
        @Header("Content-Type") contentType: String = "application/json",
        @Body data: GetRatesPostData
    ): Result<Rates>

    @GET("app-services/service-status")
    suspend fun getVoiceConfig(@Query("service-id")serviceId: String = "voice"): Result<VoiceConfig>

    @POST("app-services/user-params/default-call-type")
    suspend fun updateDefaultCallType(
        @Header("Content-Type") contentType: String = "application/json",
        @Body valueUpdate: ValueUpdate<String>
    ): Result<ChangeCallTypeResponse>

    /**
     * This is a GET despite its name, and the raw JSONObject is returned for the caller to parse.
     */
    @GET("app-services/calling-card-details")
    suspend fun createSipAccount(@Query("service-id") serviceId: String = "voice"): Result<JSONObject>

    @POST("app-services/setup-call")
    suspend fun startCall(
        @Header("Content-Type") contentType: String = "application/json",
        @Body startCallData: StartCallData
    ): Result<CallRequestID>

    @POST("app-services/user-params/show-call-type-select-screen")
    suspend fun updateShowCallTypeSelectScreen(
        @Header("Content-Type") contentType: String = "application/json",
        @Body valueUpdate: ValueUpdate<String>
    ): Result<JSONObject>
}
