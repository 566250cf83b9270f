/*
 * Stores raw inbox text for the active user.
 */
package com.obvora.internal.features.feed.feed.domain.use_case.actions

import com.obvora.internal.data.room.user.PulsateUserRepo
import com.obvora.internal.features.feed.feed.data.PulsateFeedRepo

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateInsertFeed @Inject constructor(
    private val repo: PulsateFeedRepo,
    private val userRepo: PulsateUserRepo
){
    /**
     * The alias is read at call time, so text saved after the active user changes goes under the
     * new alias.
     */
    suspend operator fun invoke(inbox: String) {
        val dbo = userRepo.getActiveUserAlias()
        repo.insertInbox(dbo.alias, inbox)
    }
}
