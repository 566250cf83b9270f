/*
 * Room data-access interface for the pulsate_screen_records table. It reads every row, inserts one
 * row, and clears the table. Every call suspends, so it must run inside a coroutine.
 */
package com.obvora.internal.features.analytics.data.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.obvora.internal.features.analytics.data.room.models.PulsateScreenRecordDBO

@Dao
interface PulsateAnalyticsDao {

    /**
     * There is no ORDER BY, so row order is not guaranteed.
     */
    @Query("SELECT * FROM pulsate_screen_records")
    suspend fun getAllScreenRecords(): List<PulsateScreenRecordDBO>

    @Insert
    suspend fun insertScreenRecord(pulsateScreenRecordDBO: PulsateScreenRecordDBO)

    @Query("DELETE FROM pulsate_screen_records")
    suspend fun deleteAllScreenRecords()

}
