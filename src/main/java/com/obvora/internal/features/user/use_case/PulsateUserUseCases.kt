/*
 * Bundles the user use cases into one holder, so a consumer takes a single dependency instead of
 * eleven. They fall into groups: sending and applying user data updates, reading and setting the
 * active alias, and delete, get and insert for both pending updates and user actions.
 */
package com.obvora.internal.features.user.use_case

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

import javax.inject.Singleton

/**
 * As a data class, its equals, hashCode, copy and toString all derive from the eleven use case
 * references.
 */
@Singleton
data class PulsateUserUseCases(
    val sendUpdateUserRequest: PulsateSendUpdateUserRequest,
    val updateUserData: PulsateUpdateUserData,
    val getUserData: PulsateGetUserData,
    val getActiveUserAlias: PulsateGetActiveUserAlias,
    val setActiveUserAlias: PulsateSetActiveUserAlias,
    val deleteUserUpdates: PulsateDeleteUserUpdates,
    val getUserUpdates: PulsateGetUserUpdates,
    val insertUserUpdates: PulsateInsertUserUpdates,
    val deleteUserActions: PulsateDeleteUserActions,
    val getUserActions: PulsateGetUserActions,
    val insertUserAction: PulsateInsertUserAction,
)
