/*
 * Loads the stored user data record from the repository and returns it unchanged, as a suspend
 * singleton use case.
 */
package com.obvora.internal.features.user.use_case.cases.data

import com.obvora.internal.data.room.user.PulsateUserRepo
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateGetUserData @Inject constructor(private val repo: PulsateUserRepo)  {

    suspend operator fun invoke(): PulsateUserDataDBO {
        return repo.getUserData()
    }
}
