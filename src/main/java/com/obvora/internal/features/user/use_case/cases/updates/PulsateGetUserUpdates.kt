/*
 * Returns the stored user updates already shaped as request bodies, passing the repository result
 * through with no filtering or mapping of its own.
 */
package com.obvora.internal.features.user.use_case.cases.updates

import com.obvora.internal.data.network.dto.request.updateuser.PulsateUpdatePropertyBody
import com.obvora.internal.data.room.user.PulsateUserRepo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateGetUserUpdates @Inject constructor(
    private val repo : PulsateUserRepo
) {
    suspend operator fun invoke() : List<PulsateUpdatePropertyBody> {
        return repo.getUserUpdates()
    }
}
