/*
 * Retrofit declarations for two public core endpoints, each a suspend call wrapped in Result.
 */
package com.melrizo.core.api

import com.melrizo.core.api.models.CoreServiceStatus
import com.melrizo.core.api.models.GetCountriesResponse

import retrofit2.http.GET
import retrofit2.http.Query

internal interface CoreApiService {

    /**
     * country is sent as the country-code query parameter.
     */
    @GET("/public/service-status")
    suspend fun getCoreConfig(@Query("country-code") country: String): Result<CoreServiceStatus>


    @GET("/public/countries")
    suspend fun getCountries(): Result<GetCountriesResponse>

}
