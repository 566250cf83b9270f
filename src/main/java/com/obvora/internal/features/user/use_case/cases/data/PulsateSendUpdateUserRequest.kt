/*
 * Sends a user update through the data manager only when pending user actions or pending user tag
 * updates exceed a threshold. A mutex makes concurrent calls run one at a time, so two checks
 * cannot both start an update at once.
 */
package com.obvora.internal.features.user.use_case.cases.data

import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.room.user.PulsateUserRepo
import kotlinx.coroutines.rx3.awaitFirst
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateSendUpdateUserRequest @Inject constructor(
    private val repo: PulsateUserRepo
) {
    private val mutex = Mutex()
    suspend operator fun invoke(threshold: Int) {
        mutex.withLock {
            try {
                val pulsate = PulsateProvider.getDI()
                val application = pulsate.application()
                val dataManager = PulsateProvider.getDI(application).dataManager()
                val userOwnedTemplateActions = repo.getUserActions()

                val userTags = repo.getUserUpdates()

                // The comparison is strict: with threshold 5, six pending items are needed and
                // five are not.
                val isUserActionsThresholdMet = userOwnedTemplateActions.size > threshold
                val isTagsThresholdMet: Boolean = userTags.size > threshold

                if (isUserActionsThresholdMet || isTagsThresholdMet) {
                    // Suspends until the Rx stream emits its first item.
                    dataManager.updateUser().awaitFirst()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

}
