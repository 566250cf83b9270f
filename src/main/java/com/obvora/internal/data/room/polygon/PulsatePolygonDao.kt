/*
 * Room queries for the pulsate_geofences table, which keeps polygon geofences as a JSON string.
 */
package com.obvora.internal.data.room.polygon

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obvora.internal.data.room.polygon.models.PulsatePolygonGeofenceDBO

import io.reactivex.rxjava3.core.Single

@Dao
interface PulsatePolygonDao {
    /**
     * Takes one row despite its list-like name; REPLACE with the entity's default uid overwrites
     * the previous row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPolygonGeofences(pulsatePolygonGeofenceDBOList: PulsatePolygonGeofenceDBO)

    @Query("DELETE FROM pulsate_geofences")
    fun deleteAllPolygonGeofences()

    @Query("SELECT * FROM pulsate_geofences")
    fun getAllPolygonGeofences(): Single<PulsatePolygonGeofenceDBO>
}
