/*
 * Retrofit interface for three suspend calls, each returning a Kotlin Result: find providers for a
 * destination number and country, list products for them with an optional provider code, and post
 * a purchase. A provider's code can feed the provider-code query, and a product id can feed the
 * purchase body.
 */
package com.melrizo.mat.api

import com.melrizo.mat.api.models.MatProductsResponse
import com.melrizo.mat.api.models.MatProvidersResponse
import com.melrizo.mat.api.models.PurchaseMatModel
import com.melrizo.mat.api.models.PurchaseProductResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MatApiService {

    @GET("app-services/imtu/phone-number/{destinationPhoneNumber}/country-code/{destinationCountryCode}")
    suspend fun getMatProviders(
        @Path("destinationPhoneNumber") destinationPhoneNumber: String?,
        @Path("destinationCountryCode") destinationCountryCode: String?
    ): Result<MatProvidersResponse>

    /**
     * Retrofit drops a null provider-code query, but a null path value makes it throw, so both
     * path arguments must be non-null.
     */
    @GET("app-services/imtu/products/phone-number/{destinationPhoneNumber}/country/{destinationCountryCode}")
    suspend fun getMatProducts(
        @Path("destinationPhoneNumber") destinationPhoneNumber: String?,
        @Path("destinationCountryCode") destinationCountryCode: String?,
        @Query("provider-code") matProvider: String?
    ): Result<MatProductsResponse>

    /**
     * The leading slash resolves this path from the host root, unlike the two GET paths.
     */
    @POST("/app-services/imtu/product")
    suspend fun purchaseIMTUProduct(@Header("Content-Type") contentType:String = "application/json",@Body pmm: PurchaseMatModel?): Result<PurchaseProductResponse>
}
