/*
 * Dagger module that supplies the feed's storage and use cases as singletons. The DAO comes from
 * the app database, the repo wraps that DAO, and the four feed use cases each take that same repo
 * together with the user repo. The module consumes PulsateAppDatabase and PulsateUserRepo but does
 * not provide them.
 */
package com.obvora.internal.features.feed.feed.dagger

import com.obvora.internal.data.room.PulsateAppDatabase
import com.obvora.internal.data.room.user.PulsateUserRepo
import com.obvora.internal.features.feed.feed.data.PulsateFeedRepo
import com.obvora.internal.features.feed.feed.data.room.PulsateFeedDao
import com.obvora.internal.features.feed.feed.domain.use_case.PulsateFeedUseCases
import com.obvora.internal.features.feed.feed.domain.use_case.actions.PulsateGetFeed
import com.obvora.internal.features.feed.feed.domain.use_case.actions.PulsateGetMessages
import com.obvora.internal.features.feed.feed.domain.use_case.actions.PulsateInsertFeed
import com.obvora.internal.features.feed.feed.domain.use_case.actions.PulsateInsertMessages
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PulsateFeedModule {

    @Provides
    @Singleton
    fun providePulsateInboxDao(
        appDatabase: PulsateAppDatabase
    ): PulsateFeedDao = appDatabase.pulsateFeedDao()

    @Provides
    @Singleton
    fun providePulsateFeedRepo(
        feedDao: PulsateFeedDao,
    ): PulsateFeedRepo = PulsateFeedRepo(feedDao)

    /**
     * All four use cases share one repo instance, so every feed read and write goes through the
     * same DAO.
     */
    @Provides
    @Singleton
    fun providePulsateFeedUseCases(
        repo: PulsateFeedRepo,
        userRepo: PulsateUserRepo,
    ): PulsateFeedUseCases = PulsateFeedUseCases(
        getFeed = PulsateGetFeed(repo, userRepo),
        getMessages = PulsateGetMessages(repo, userRepo),
        insertFeed = PulsateInsertFeed(repo, userRepo),
        insertMessages = PulsateInsertMessages(repo, userRepo)
    )
}
