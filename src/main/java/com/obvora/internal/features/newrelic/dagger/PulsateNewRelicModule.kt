/*
 * Dagger singleton bindings for the log-upload feature. The DAO comes from the app database, and
 * the repo pairs that DAO with the HTTP API. The use-case bundle builds five actions around one
 * shared repo. A separate named Retrofit is derived from the base one so that log calls go to
 * their own host, and the base instance is left unchanged.
 */
package com.obvora.internal.features.newrelic.dagger

import com.google.gson.Gson
import com.obvora.internal.data.room.PulsateAppDatabase
import com.obvora.internal.features.newrelic.data.PulsateNewRelicRepo
import com.obvora.internal.features.newrelic.data.network.PulsateNewRelicAPI
import com.obvora.internal.features.newrelic.data.room.PulsateNewRelicDao
import com.obvora.internal.features.newrelic.domain.use_case.PulsateNewRelicUseCases
import com.obvora.internal.features.newrelic.domain.use_case.actions.PulsateDeleteNewRelicWithType
import com.obvora.internal.features.newrelic.domain.use_case.actions.PulsateDeleteNewRelicWithUid
import com.obvora.internal.features.newrelic.domain.use_case.actions.PulsateGetAllNewRelic
import com.obvora.internal.features.newrelic.domain.use_case.actions.PulsateInsertNewRelic
import com.obvora.internal.features.newrelic.domain.use_case.actions.PulsateUploadAndDeleteNewRelic
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class PulsateNewRelicModule {

    @Provides
    @Singleton
    fun providePulsateNewRelicDao(appDatabase: PulsateAppDatabase): PulsateNewRelicDao {
        return appDatabase.pulsateNewRelicDao()
    }

    @Singleton
    @Provides
    fun providePulsateNewRelicRepo(newRelicAPI: PulsateNewRelicAPI, newRelicDao: PulsateNewRelicDao): PulsateNewRelicRepo {
        return PulsateNewRelicRepo(newRelicAPI, newRelicDao)
    }

    @Provides
    @Singleton
    fun providePulsateNewRelicUseCases(repo: PulsateNewRelicRepo): PulsateNewRelicUseCases {
        // Every action gets the same singleton repo, so they all read and write through one DAO
        // and one API instance.
        return PulsateNewRelicUseCases(
            PulsateUploadAndDeleteNewRelic(repo),
            PulsateInsertNewRelic(repo),
            PulsateGetAllNewRelic(repo),
            PulsateDeleteNewRelicWithType(repo),
            PulsateDeleteNewRelicWithUid(repo)
        )
    }

    @Named("pulsateNewRelicRetrofit")
    @Provides
    @Singleton
    fun providePulsateNewRelicRetrofit(
        baseClient: OkHttpClient,
        @Named("pulsateBaseRetrofit") retrofit: Retrofit,
        gson: Gson
    ): Retrofit {
        // newBuilder keeps the base instance's settings. The Gson factory is appended after any
        // factories it already had, and Retrofit uses the first one that handles a type. baseUrl
        // and client replace the inherited values.
        return retrofit.newBuilder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl("https://log-api.newrelic.com/")
            .client(baseClient)
            .build()
    }
}
