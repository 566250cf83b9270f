/*
 * Groups repository-backed operations into two singleton aggregates, one for user data and one for
 * settings. Every user operation receives the same PulsateUserRepo, so all of them read and write
 * through one repository instance. The settings aggregate holds a single update operation.
 */
package com.obvora.internal.dagger.module

import com.obvora.internal.data.room.PulsateAppDatabase
import com.obvora.internal.data.room.settings.PulsateSettingsRepo
import com.obvora.internal.data.room.user.PulsateUserRepo
import com.obvora.internal.features.settings.use_case.PulsateSettingsUseCases
import com.obvora.internal.features.settings.use_case.actions.PulsateUpdateSettings
import com.obvora.internal.features.user.use_case.PulsateUserUseCases
import com.obvora.internal.features.user.use_case.cases.PulsateGetActiveUserAlias
import com.obvora.internal.features.user.use_case.cases.PulsateSetActiveUserAlias
import com.obvora.internal.features.user.use_case.cases.actions.PulsateDeleteUserActions
import com.obvora.internal.features.user.use_case.cases.actions.PulsateGetUserActions
import com.obvora.internal.features.user.use_case.cases.actions.PulsateInsertUserAction
import com.obvora.internal.features.user.use_case.cases.data.PulsateGetUserData
import com.obvora.internal.features.user.use_case.cases.data.PulsateSendUpdateUserRequest
import com.obvora.internal.features.user.use_case.cases.data.PulsateUpdateUserData
import com.obvora.internal.features.user.use_case.cases.updates.PulsateDeleteUserUpdates
import com.obvora.internal.features.user.use_case.cases.updates.PulsateGetUserUpdates
import com.obvora.internal.features.user.use_case.cases.updates.PulsateInsertUserUpdates

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class PulsateUseCaseModule {

    /**
     * Both parameters are singletons from the data manager module, so these operations share the
     * database and repository used everywhere else in the component.
     */
    @Provides
    @Singleton
    fun providePulsateUserUseCases(
        appDatabase: PulsateAppDatabase,
        repo: PulsateUserRepo
    ): PulsateUserUseCases {
        // Only updateUserData and insertUserAction receive the database in addition to the
        // repository; the other nine operations take the repository alone.
        return PulsateUserUseCases(
            sendUpdateUserRequest = PulsateSendUpdateUserRequest(repo),
            updateUserData = PulsateUpdateUserData(appDatabase, repo),
            getUserData = PulsateGetUserData(repo),
            getActiveUserAlias = PulsateGetActiveUserAlias(repo),
            setActiveUserAlias = PulsateSetActiveUserAlias(repo),
            deleteUserUpdates = PulsateDeleteUserUpdates(repo),
            getUserUpdates = PulsateGetUserUpdates(repo),
            insertUserUpdates = PulsateInsertUserUpdates(repo),
            deleteUserActions = PulsateDeleteUserActions(repo),
            getUserActions = PulsateGetUserActions(repo),
            insertUserAction = PulsateInsertUserAction(appDatabase, repo)
        )
    }

    /**
     * Like updateUserData and insertUserAction, PulsateUpdateSettings gets both the database and
     * the repository; it is the only settings operation built here.
     */
    @Provides
    @Singleton
    fun providePulsateSettingsUseCases(
        appDatabase: PulsateAppDatabase,
        repo: PulsateSettingsRepo
    ) : PulsateSettingsUseCases {
        return PulsateSettingsUseCases(
            updateSettings = PulsateUpdateSettings(appDatabase, repo)
        )
    }
}
