/*
 * Reads stored messages for one guid, scoped to the active user.
 */
package com.obvora.internal.features.feed.feed.domain.use_case.actions

import com.obvora.internal.data.room.user.PulsateUserRepo
import com.obvora.internal.features.feed.feed.data.PulsateFeedRepo
import com.obvora.internal.features.feed.feed.data.room.models.PulsateMessagesDBO

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateGetMessages @Inject constructor(
    private val repo: PulsateFeedRepo,
    private val userRepo: PulsateUserRepo
){
    /**
     * The guid alone does not pick the row: it is paired with the active alias, so messages saved
     * under another alias are not matched.
     */
    suspend operator fun invoke(guid: String): PulsateMessagesDBO? {
        val dbo = userRepo.getActiveUserAlias()
        return repo.getMessages(guid, dbo.alias)
    }

}
