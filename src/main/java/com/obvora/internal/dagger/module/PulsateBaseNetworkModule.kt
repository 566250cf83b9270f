/*
 * Builds the shared networking pieces: a Gson with project-specific adapters, an interceptor
 * chain, an OkHttpClient made from that chain, and a Retrofit instance able to return RxJava 3
 * types. The request interceptor feeds into the named interceptor list, and the list feeds into
 * the client, while the Retrofit provider takes no dependencies. Every provider is @Singleton, so
 * each object is built once per component and reused.
 */
package com.obvora.internal.dagger.module

import android.app.Application

import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obvora.internal.common.gson.PulsateCardAttrsDeserializer
import com.obvora.internal.common.gson.PulsateCardAttrsSerializer
import com.obvora.internal.common.gson.PulsateGeofenceDeserializer
import com.obvora.internal.common.gson.PulsateInboxItemDeserializer
import com.obvora.internal.common.gson.PulsateInboxItemSerializer
import com.obvora.internal.common.gson.PulsateJsonNullableAdapter
import com.obvora.internal.common.gson.PulsateNotificationDeserializer
import com.obvora.internal.data.network.PulsateRequestInterceptor
import com.obvora.internal.data.network.dto.request.updateuser.PulsateDeviceBody
import com.obvora.internal.data.network.dto.response.feed.card.PulsateFeedItemDTO
import com.obvora.internal.data.network.dto.response.feed.card.part.attrs.PulsateCardAttrsDTO
import com.obvora.internal.data.network.dto.response.location.PulsateGeofenceDTO
import com.obvora.internal.data.room.PulsateRoomManager
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.network.PulsateDebugHttpLogger
import com.obvora.internal.features.fcm.notification.PulsateNotification
import com.obvora.internal.util.PulsateUtils

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

@Module
class PulsateBaseNetworkModule {


    @Provides
    @Singleton
    fun provideGson(): Gson {
        // Feed item and card attribute types get both a serializer and a deserializer, and Gson
        // keeps them as separate entries, one for reading and one for writing. Nulls are written
        // as explicit JSON nulls. Fields handled by reflection are read or written only when
        // marked @Expose, so a new DTO field without it is silently skipped.
        return GsonBuilder()
            .registerTypeAdapter(PulsateGeofenceDTO::class.java, PulsateGeofenceDeserializer())
            .registerTypeAdapter(PulsateFeedItemDTO::class.java, PulsateInboxItemDeserializer())
            .registerTypeAdapter(PulsateFeedItemDTO::class.java, PulsateInboxItemSerializer())
            .registerTypeAdapter(PulsateCardAttrsDTO::class.java, PulsateCardAttrsDeserializer())
            .registerTypeAdapter(PulsateCardAttrsDTO::class.java, PulsateCardAttrsSerializer())
            .registerTypeAdapter(
                PulsateNotification::class.java,
                PulsateNotificationDeserializer()
            )
            .registerTypeAdapter(PulsateDeviceBody::class.java, PulsateJsonNullableAdapter())
            .serializeNulls()
            .excludeFieldsWithoutExposeAnnotation()
            .create()
    }



    @Provides
    @Singleton
    fun providePulsateRequestInterceptor(
        pulsateRoomManager: PulsateRoomManager,
        pulsateUtils: PulsateUtils
    ): PulsateRequestInterceptor {
        return PulsateRequestInterceptor(pulsateRoomManager, pulsateUtils)
    }

    @Provides
    @Named("pulsateBaseInterceptors")
    @Singleton
    fun providePulsateBaseInterceptors(
        application: Application,
        pulsateRequestInterceptor: PulsateRequestInterceptor
    ): List<@JvmSuppressWildcards Interceptor> {
        val interceptors = mutableListOf<Interceptor>()
        // Debug interceptors are added only when network logging is on; otherwise the list holds
        // just the request interceptor.
        if (PulsateDebugLogger.PULSATE_LOG_NETWORK) {
            // Chucker records calls without showing a notification and keeps them with no time
            // limit.
            interceptors.add(
                ChuckerInterceptor.Builder(application).collector(
                    ChuckerCollector(
                        application,
                        false,
                        RetentionManager.Period.FOREVER
                    )
                )
                    .build()
            )
            // BODY level logs the headers and full bodies of each request and response.
            interceptors.add(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            interceptors.add(PulsateDebugHttpLogger())
        }
        // It is added last, so in OkHttp's application chain it runs after the loggers going out
        // and before them coming back, and the loggers see each request before it is handled here.
        interceptors.add(pulsateRequestInterceptor)
        return interceptors
    }

    @Provides
    @Singleton
    fun provideBaseClient(
        @Named("pulsateBaseInterceptors")
        interceptors: List<@JvmSuppressWildcards Interceptor>
    ): OkHttpClient {
        val okBuilder = OkHttpClient.Builder()
        // Interceptors are added in list order, which fixes their order in the call chain.
        for (interceptor in interceptors) {
            okBuilder.addInterceptor(interceptor)
        }
        // Connect, read and write each time out after 60 seconds.
        okBuilder.connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
        return okBuilder.build()
    }


    @Provides
    @Named("pulsateBaseRetrofit")
    @Singleton
    fun provideBaseRetrofit(): Retrofit {
        // Retrofit.Builder throws without a base URL, so one is always set; only the RxJava 3 call
        // adapter is configured, letting service methods return Observable, Single and similar
        // types.
        return Retrofit.Builder()
            .baseUrl("https://localhost/")
            .addCallAdapterFactory(
                RxJava3CallAdapterFactory.create()
            )
            .build()
    }
}
