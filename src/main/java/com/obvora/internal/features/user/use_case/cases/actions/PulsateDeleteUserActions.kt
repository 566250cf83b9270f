/*
 * Removes all stored user actions through the repository; being a singleton, one instance serves
 * every caller.
 */
package com.obvora.internal.features.user.use_case.cases.actions

import com.obvora.internal.data.room.user.PulsateUserRepo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateDeleteUserActions @Inject constructor(private val repo: PulsateUserRepo){

    suspend operator fun invoke() {
       repo.deleteAllUserActions()
    }
}
