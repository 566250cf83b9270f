/*
 * Returns the active-user alias record, a PulsateCurrentUserDBO, from the repository unchanged, as
 * a suspend use case shared as a singleton.
 */
package com.obvora.internal.features.user.use_case.cases

import com.obvora.internal.data.room.user.PulsateUserRepo
import com.obvora.internal.data.room.user.models.PulsateCurrentUserDBO
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateGetActiveUserAlias @Inject constructor(private val repo: PulsateUserRepo) {

    suspend operator fun invoke(): PulsateCurrentUserDBO {
        return repo.getActiveUserAlias()
    }
}
