/*
 * Declares suspend Room operations for the jobsLogs table: read every row with no filter or
 * ordering, insert with replace on key conflict, and delete all rows.
 */
package com.obvora.internal.data.room.logs

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obvora.internal.data.room.logs.models.PulsateJobLogDBO

@Dao
interface PulsateJobLogsDao {

    @Query("SELECT * FROM jobsLogs")
    suspend fun getAllPulsateJobLog(): List<PulsateJobLogDBO>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPulsateJobLog(pulsateJobLogDBO: PulsateJobLogDBO)

    @Query("DELETE FROM jobsLogs")
    suspend fun deleteAllPulsateJobLogs()

}
