/*
 * Wraps the Retrofit-generated upload interface, which is built once from the named log Retrofit,
 * and forwards each upload to it.
 */
package com.obvora.internal.features.newrelic.data.network

import com.obvora.internal.features.newrelic.data.network.models.PulsateNewRelicRequest
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@Singleton
class PulsateNewRelicAPI @Inject constructor(@Named("pulsateNewRelicRetrofit") private val mRetrofit: Retrofit) {

    /**
     * The proxy is created once at construction and inherits that Retrofit's base URL, Gson
     * converter and client.
     */
    private val mIPulsateCrashAPI: IPulsateNewRelicAPI = mRetrofit.create(IPulsateNewRelicAPI::class.java)

    suspend fun uploadNewRelic(request: PulsateNewRelicRequest) {
        mIPulsateCrashAPI.uploadNewRelic(request)
    }
}
