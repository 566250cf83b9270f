/*
 * Retrofit declaration of the single log-upload call: it POSTs the request body to the log path
 * with a key query parameter.
 */
package com.obvora.internal.features.newrelic.data.network

import com.obvora.internal.features.newrelic.data.network.models.PulsateNewRelicRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface IPulsateNewRelicAPI {

    @POST("log/v1?Api-Key=YOUR_NEW_RELIC_API_KEY")
    suspend fun uploadNewRelic(@Body request: PulsateNewRelicRequest)
}
