/*
 * Stores one user property change as a new record stamped with the current time, so it can later
 * be read back as an update.
 */
package com.obvora.internal.features.user.use_case.cases.updates

import com.obvora.internal.data.room.user.PulsateUserRepo
import com.obvora.internal.data.room.user.models.PulsateUserUpdateDBO
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateInsertUserUpdates @Inject constructor(
    private val repo : PulsateUserRepo
) {
    suspend operator fun invoke(propertyName: String,
                                updateType: String,
                                propertyValue: String,
                                valueType : String) {
        // The timestamp is in whole seconds, with the remainder dropped: 12999 ms divided by 1000
        // gives 12.
        val dbo = PulsateUserUpdateDBO(propertyName, updateType, propertyValue, valueType, (System.currentTimeMillis()/1000))
        repo.insertUserUpdate(dbo)
    }
}
