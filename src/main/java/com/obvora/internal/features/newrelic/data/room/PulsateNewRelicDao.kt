/*
 * Room DAO for New Relic log records queued on the device. Callers insert records, read them all
 * or filtered by newRelicLogType, and delete them by type, by uid or all together. The same DAO
 * also reads the settings, user data and current user rows that a request needs.
 */
package com.obvora.internal.features.newrelic.data.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.data.room.user.models.PulsateCurrentUserDBO
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO
import com.obvora.internal.features.newrelic.data.room.models.PulsateNewRelicDBO

@Dao
interface PulsateNewRelicDao {
    /**
     * If a record's primary key already exists, the new record is skipped and the stored one is
     * kept.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertNewRelic(pulsateCrashDBO: PulsateNewRelicDBO)

    @Query("SELECT * from PulsateNewRelicDBO")
    suspend fun getAllNewRelic(): List<PulsateNewRelicDBO>

    @Query("SELECT * from PulsateNewRelicDBO WHERE newRelicLogType = :type")
    suspend fun getAllNewRelicWithType(type: String): List<PulsateNewRelicDBO>

    @Query("DELETE FROM PulsateNewRelicDBO WHERE newRelicLogType = :type")
    suspend fun deleteNewRelicWithType(type: String)

    @Query("DELETE FROM PulsateNewRelicDBO")
    suspend fun deleteAllNewRelic()

    /**
     * Deletes exactly one record, so callers can remove only the entries they have handled.
     */
    @Query("DELETE FROM PulsateNewRelicDBO WHERE uid = :uid")
    suspend fun deleteNewRelicWithUid(uid: Long)

    // Get predefined values

    // Settings
    @Query("SELECT * FROM PulsateSettingsDBO")
    suspend fun getPulsateSettings(): PulsateSettingsDBO?

    // User data
    @Query("SELECT * FROM PulsateUserDataDBO WHERE id == (:alias)")
    suspend fun getUserDataForAlias(alias: String): PulsateUserDataDBO?

    // Current user
    @Query("SELECT * FROM PulsateCurrentUserDBO")
    suspend fun getCurrentUser(): PulsateCurrentUserDBO?
}
