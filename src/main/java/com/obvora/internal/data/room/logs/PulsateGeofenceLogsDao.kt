/*
 * Declares Room queries for the geofenceLogs table in the same shape as the beacon log DAO:
 * lookups by logUuid, by status and by search text return RxJava Single values, while insert and
 * clear are plain calls.
 */
package com.obvora.internal.data.room.logs

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obvora.internal.data.room.logs.models.PulsateGeofenceLogDBO
import io.reactivex.rxjava3.core.Single

@Dao
interface PulsateGeofenceLogsDao {

    @Query("SELECT * FROM geofenceLogs WHERE logUuid = :logUuid")
    fun getPulsateGeofenceLog(logUuid: String): Single<PulsateGeofenceLogDBO>

    @Query("SELECT * FROM geofenceLogs WHERE geofenceEventStatus = :status")
    fun getPulsateGeofenceLogWithStatus(status: String): Single<List<PulsateGeofenceLogDBO>>

    /**
     * Radius, latitude and longitude are matched with LIKE as text substrings, just like the
     * string columns, and results are capped at the 50 newest by event time.
     */
    @Query("SELECT * FROM geofenceLogs WHERE (geofenceNotificationIdentifier LIKE '%' || :search || '%' OR geofenceEvent LIKE '%' || :search || '%' OR geofenceRadius LIKE '%' || :search || '%'  OR geofenceStatusReason LIKE '%' || :search || '%' OR geofenceLatitude LIKE '%' || :search || '%'  OR geofenceLongitude LIKE '%' || :search || '%') ORDER BY geofenceEventTime Desc LIMIT 50")
    fun getPulsateGeofenceLogsWithSearch(search: String): Single<List<PulsateGeofenceLogDBO>>

    @Query("SELECT * FROM geofenceLogs ORDER BY geofenceEventTime Desc LIMIT 50")
    fun getAllPulsateGeofenceLogs(): Single<List<PulsateGeofenceLogDBO>>

    /**
     * An existing row with the same primary key is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPulsateGeofenceLog(pulsateLogDBO: PulsateGeofenceLogDBO)

    @Query("DELETE FROM geofenceLogs")
    fun deletePulsateGeofenceLogs()

}
