/*
 * Wires the analytics persistence chain for Dagger. The DAO comes from the shared Room database,
 * the repository wraps that DAO, and the use-case bundle wraps the repository. Each provider is a
 * singleton, so all consumers in the component share one DAO, one repo and one bundle.
 */
package com.obvora.internal.features.analytics.dagger

import com.obvora.internal.data.room.PulsateAppDatabase
import com.obvora.internal.features.analytics.data.room.PulsateAnalyticsDao
import com.obvora.internal.features.analytics.data.room.PulsateAnalyticsRepo
import com.obvora.internal.features.analytics.domain.use_case.PulsateAnalyticsUseCases
import com.obvora.internal.features.analytics.domain.use_case.actions.PulsateDeleteAllAnalytics
import com.obvora.internal.features.analytics.domain.use_case.actions.PulsateGetAllAnalytics
import com.obvora.internal.features.analytics.domain.use_case.actions.PulsateInsertAnalytics

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class PulsateAnalyticsModule {

    @Provides
    @Singleton
    fun providePulsateAnalyticsDao(appDatabase: PulsateAppDatabase): PulsateAnalyticsDao {
        // The DAO instance is created by the Room database, not constructed here.
        return appDatabase.pulsateAnalyticsDao()
    }

    @Provides
    @Singleton
    fun providePulsateAnalyticsRepo(analyticsDao: PulsateAnalyticsDao): PulsateAnalyticsRepo {
        return PulsateAnalyticsRepo(analyticsDao)
    }

    @Provides
    @Singleton
    fun providePulsateAnalyticsUseCases(repo: PulsateAnalyticsRepo): PulsateAnalyticsUseCases {
        // All three actions receive the same repo, and they are passed in the positional order of
        // the PulsateAnalyticsUseCases constructor.
        return PulsateAnalyticsUseCases(
                PulsateInsertAnalytics(repo),
                PulsateGetAllAnalytics(repo),
                PulsateDeleteAllAnalytics(repo)
        )
    }
}
