/*
 * Records card, in-app or push actions by adding a timestamp to the stored action entry keyed by
 * guid, action and type. Both invoke overloads read that entry, change its occurredAtList and
 * write it back inside one Room transaction, so the read-change-write runs as a single unit.
 */
package com.obvora.internal.features.user.use_case.cases.actions

import androidx.room.withTransaction
import com.obvora.internal.data.model.PulsateCardImpression
import com.obvora.internal.data.room.PulsateAppDatabase
import com.obvora.internal.data.room.user.PulsateUserRepo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateInsertUserAction @Inject constructor(
    private val roomDatabase: PulsateAppDatabase,
    private val repo: PulsateUserRepo
) {

    suspend operator fun invoke(pulsateCardImpression: PulsateCardImpression) {

        roomDatabase.withTransaction {

            // The fetched entry's list is changed in place, then the same object is saved by
            // insertUserAction.
            var userOwnedTemplateActionDBO =
                repo.getUserAction(
                    pulsateCardImpression.guid,
                    pulsateCardImpression.action,
                    pulsateCardImpression.type
                )

            // The impression supplies its own occurred_at instead of the current time.
            userOwnedTemplateActionDBO.occurredAtList.add(
                pulsateCardImpression.occurred_at
            )

            repo.insertUserAction(userOwnedTemplateActionDBO)
        }
    }

    /**
     * Does nothing when guid, action or type is empty, so no entry is read or written for an
     * incomplete key.
     */
    suspend operator fun invoke(guid: String, action: String, type: String, isInAppOrPush: Boolean) {

        if (guid.isNotEmpty() && action.isNotEmpty() && type.isNotEmpty()) {

            roomDatabase.withTransaction {

                // Current Unix time in whole seconds as a string; for example, 1700000123456 ms
                // gives "1700000123".
                val occurred_at = "" + (System.currentTimeMillis() / 1000)

                var userOwnedTemplateActionDBO =
                    repo.getUserAction(guid,action, type)

                // In-app and push actions keep only the latest timestamp
                if (isInAppOrPush) {
                    userOwnedTemplateActionDBO.occurredAtList.clear()
                    userOwnedTemplateActionDBO.occurredAtList.add(occurred_at)
                } else {
                    // Other actions build a history, one timestamp per call.
                    userOwnedTemplateActionDBO.occurredAtList.add(
                        occurred_at
                    )
                }

                repo.insertUserAction(userOwnedTemplateActionDBO)
            }
        }
    }
}
