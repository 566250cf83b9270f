/*
 * Room queries for the settings, blacklist and feature-flag tables, mixing blocking calls, an
 * RxJava Single and suspend functions that Room runs off the main thread.
 */
package com.obvora.internal.data.room.settings

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.obvora.internal.data.room.settings.models.PulsateBlacklistDBO
import com.obvora.internal.data.room.settings.models.PulsateFeatureFlagsDBO
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO

import io.reactivex.rxjava3.core.Single

@Dao
interface PulsateSettingsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSettings(pulsateSettingsDBO: PulsateSettingsDBO)

    /**
     * Room makes this Single fail when the table is empty; PulsateSettingsRepo relies on that
     * failure to create a default row.
     */
    @Query("SELECT * FROM pulsate_settings")
    fun getSettings(): Single<PulsateSettingsDBO>

    /**
     * Changes only a row whose primary key already exists; when there is none it writes nothing.
     */
    @Update
    suspend fun updateSettings(pulsateSettingsDBO: PulsateSettingsDBO)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBlacklist(pulsateBlacklistDBO: PulsateBlacklistDBO)

    @Delete
    fun deleteBlacklist(pulsateBlacklistDBO: PulsateBlacklistDBO)


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFeatureFlags(pulsateFeatureFlagsDBO: PulsateFeatureFlagsDBO)

    @Query("SELECT * FROM pulsate_feature_flags LIMIT 1")
    suspend fun getPulsateFeatureFlags(): PulsateFeatureFlagsDBO?

}
