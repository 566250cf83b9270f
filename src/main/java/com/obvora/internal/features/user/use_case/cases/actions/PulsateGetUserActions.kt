/*
 * Reads the stored user actions from the repository and returns them already shaped as
 * PulsateUserActionBody request items, with no filtering or mapping here.
 */
package com.obvora.internal.features.user.use_case.cases.actions

import com.obvora.internal.data.network.dto.request.updateuser.PulsateUserActionBody
import com.obvora.internal.data.room.user.PulsateUserRepo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateGetUserActions @Inject constructor(private val repo: PulsateUserRepo) {

    suspend operator fun invoke(): List<PulsateUserActionBody> {
        return  repo.getUserActions()
    }
}
