/*
 * Reads the stored inbox for whichever user is active at call time.
 */
package com.obvora.internal.features.feed.feed.domain.use_case.actions

import com.obvora.internal.data.room.user.PulsateUserRepo
import com.obvora.internal.features.feed.feed.data.PulsateFeedRepo
import com.obvora.internal.features.feed.feed.data.room.models.PulsateInboxDBO

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateGetFeed @Inject constructor(
    private val repo: PulsateFeedRepo,
    private val userRepo: PulsateUserRepo
){
    /**
     * Looks up the active alias first, then asks the repository for that alias's inbox, which may
     * come back null.
     */
    suspend operator fun invoke(): PulsateInboxDBO? {
        val dbo = userRepo.getActiveUserAlias()
        return repo.getInboxForCurrentUser(dbo.alias)
    }
}
