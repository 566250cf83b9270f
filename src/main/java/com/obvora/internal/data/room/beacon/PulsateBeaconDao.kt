/*
 * Room queries for two tables keyed by uid: beacons supplied in bulk, and beacons recently seen
 * with an event. Reads return RxJava Singles, while the inserts and the delete are plain blocking
 * calls that the caller must schedule off the main thread.
 */
package com.obvora.internal.data.room.beacon

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obvora.internal.data.room.beacon.models.PulsateActiveBeaconDBO
import com.obvora.internal.data.room.beacon.models.PulsateBeaconDBO

import io.reactivex.rxjava3.core.Single

@Dao
interface PulsateBeaconDao {
    /**
     * When no row matches, Room fails the Single with an error instead of emitting null; the
     * repository turns that error into false.
     */
    @Query("SELECT * FROM PulsateActiveBeaconDBO WHERE uid=:uid")
    fun getActiveBeacon(uid: String): Single<PulsateActiveBeaconDBO>

    @Query("SELECT * FROM PulsateActiveBeaconDBO")
    fun getAllActiveBeacons(): Single<List<PulsateActiveBeaconDBO>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertActiveBeacon(activeBeaconDBO: PulsateActiveBeaconDBO)

    @Query("SELECT * FROM PulsateBeaconDBO WHERE uid=:uid")
    fun getBeacon(uid: String): Single<PulsateBeaconDBO>

    @Query("SELECT * FROM PulsateBeaconDBO")
    fun getAllBeacons(): Single<List<PulsateBeaconDBO>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBeacons(beaconDBOList: List<PulsateBeaconDBO>)

    @Query("DELETE FROM PulsateBeaconDBO")
    fun deleteAllBeacons()
}
