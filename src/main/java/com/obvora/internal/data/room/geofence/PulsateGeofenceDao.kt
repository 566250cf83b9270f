/*
 * Room data access for stored geofences and active geofences, where writes run on the calling
 * thread and reads come back as RxJava Single values.
 */
package com.obvora.internal.data.room.geofence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obvora.internal.data.room.geofence.models.PulsateActiveGeofenceDBO
import com.obvora.internal.data.room.geofence.models.PulsateGeofenceDBO
import io.reactivex.rxjava3.core.Single

@Dao
interface PulsateGeofenceDao {
    @Insert(
        onConflict = OnConflictStrategy.REPLACE
    )
    /**
     * Rows whose primary key already exists are overwritten, so inserting a list again refreshes
     * those rows.
     */
    fun insertGeofences(geofence: List<PulsateGeofenceDBO>)

    @Insert(
        onConflict = OnConflictStrategy.REPLACE
    )
    fun insertActiveGeofence(activeGeofence: PulsateActiveGeofenceDBO)

    @Query("SELECT * from geofences")
    fun getAllGeofences(): Single<List<PulsateGeofenceDBO>>

    @Query("DELETE from geofences")
    fun deleteAllGeofences()

    /**
     * Room makes this Single fail with EmptyResultSetException when no row matches the guid.
     */
    @Query("SELECT * from geofences where guid=:guid")
    fun getGeofenceWithGuid(guid: String): Single<PulsateGeofenceDBO>

    @Query("SELECT * from active_geofences where uid=:uid")
    fun getActiveGeofence(uid: String): Single<PulsateActiveGeofenceDBO>
}
