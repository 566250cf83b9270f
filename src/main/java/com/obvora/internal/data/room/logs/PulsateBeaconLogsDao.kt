/*
 * Declares Room queries for the beaconLogs table: lookups by logUuid, by status and by search text
 * return RxJava Single values, while insert and the full-table delete are plain calls.
 */
package com.obvora.internal.data.room.logs

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obvora.internal.data.room.logs.models.PulsateBeaconLogDBO
import io.reactivex.rxjava3.core.Single

@Dao
interface PulsateBeaconLogsDao {

    @Query("SELECT * FROM beaconLogs WHERE logUuid = :logUuid")
    fun getPulsateBeaconLog(logUuid: String): Single<PulsateBeaconLogDBO>

    @Query("SELECT * FROM beaconLogs WHERE beaconEventStatus = :status")
    fun getPulsateBeaconLogWithStatus(status: String): Single<List<PulsateBeaconLogDBO>>

    /**
     * Matches the search text as a substring of any of the four columns and returns at most the 50
     * newest rows by event time.
     */
    @Query("SELECT * FROM beaconLogs WHERE (beaconUuid LIKE '%' || :search || '%' OR beaconMajor LIKE '%' || :search || '%' OR beaconMinor LIKE '%' || :search || '%' OR beaconEvent LIKE '%' || :search || '%') ORDER BY beaconEventTime Desc LIMIT 50")
    fun getPulsateBeaconLogsWithSearch(search: String): Single<List<PulsateBeaconLogDBO>>

    @Query("SELECT * FROM beaconLogs ORDER BY beaconEventTime Desc LIMIT 50")
    fun getAllPulsateBeaconLogs(): Single<List<PulsateBeaconLogDBO>>

    /**
     * A row whose logUuid already exists is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPulsateBeaconLog(pulsateLogDBO: PulsateBeaconLogDBO)

    @Query("DELETE FROM beaconLogs")
    fun deletePulsateBeaconLogs()

}
