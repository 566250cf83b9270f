/*
 * Saves a new active-user alias by putting the given string into a PulsateCurrentUserDBO and
 * passing that record to the repository to store.
 */
package com.obvora.internal.features.user.use_case.cases

import com.obvora.internal.data.room.user.PulsateUserRepo
import com.obvora.internal.data.room.user.models.PulsateCurrentUserDBO
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateSetActiveUserAlias @Inject constructor(private val repo: PulsateUserRepo) {

    suspend operator fun invoke(alias: String) {
        val userDBO = PulsateCurrentUserDBO(
            alias = alias
        )
        repo.setActiveUserAlias(userDBO)
    }
}
