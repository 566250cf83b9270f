/*
 * Room row of pulsate_geofences: JSON text keyed by uid, defaulting to 1 so unkeyed rows collide.
 */
package com.obvora.internal.data.room.polygon.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "pulsate_geofences")
data class PulsatePolygonGeofenceDBO(
    @ColumnInfo(name = "geofencesJSON") val polygonJSON: String,
    @ColumnInfo(name = "uid")
    @PrimaryKey
    var uid: Long = 1L
)
