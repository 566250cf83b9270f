/*
 * Stores raw messages text for one guid under the active user.
 */
package com.obvora.internal.features.feed.feed.domain.use_case.actions

import com.obvora.internal.data.room.user.PulsateUserRepo
import com.obvora.internal.features.feed.feed.data.PulsateFeedRepo

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateInsertMessages @Inject constructor(
    private val repo: PulsateFeedRepo,
    private val userRepo: PulsateUserRepo
){
    /**
     * The key passed on is the guid plus the alias active at call time, so two users can keep
     * separate text for the same guid.
     */
    suspend operator fun invoke(guid: String, messages: String) {
        val dbo = userRepo.getActiveUserAlias()
        repo.insertMessages(guid, dbo.alias, messages)
    }
}
