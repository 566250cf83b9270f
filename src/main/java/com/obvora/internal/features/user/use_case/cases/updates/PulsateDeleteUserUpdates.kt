/*
 * Removes every stored user update record through the repository; nothing is filtered or kept.
 */
package com.obvora.internal.features.user.use_case.cases.updates

import com.obvora.internal.data.room.user.PulsateUserRepo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateDeleteUserUpdates @Inject constructor(
    private val repo: PulsateUserRepo
) {
    suspend operator fun invoke() {
        repo.deleteAllUserUpdates()
    }
}
