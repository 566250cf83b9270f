/*
 * Room data-access interface for two tables: one holding a single last-known location and one
 * holding an append-only location history. Reads are returned as RxJava Singles; the history
 * delete is a suspend function.
 */
package com.obvora.internal.data.room.location

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.obvora.internal.data.room.location.models.PulsateLastLocationDBO
import com.obvora.internal.data.room.location.models.PulsateLocationHistoryDBO

import io.reactivex.rxjava3.core.Single

@Dao
interface PulsateLocationDao {

    /**
     * uid is the primary key, so this matches at most one row. If no row exists, Room's Single
     * signals an error instead of emitting a value.
     */
    @Query("SELECT * FROM pulsate_last_location WHERE uid=:uid ORDER BY uid DESC LIMIT 1")
    fun getLastLocation(uid: String): Single<PulsateLastLocationDBO>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLastLocation(pulsateLastLocationDBO: PulsateLastLocationDBO)

    @Query("SELECT * FROM pulsate_location_history ORDER BY uid DESC")
    fun getAllLocationHistory(): Single<List<PulsateLocationHistoryDBO>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLocationHistory(pulsateLocationHistoryDBO: PulsateLocationHistoryDBO)

    /**
     * Clears every history row; it must be called from a coroutine.
     */
    @Query("DELETE FROM pulsate_location_history")
    suspend fun deleteLocationHistory()
}
