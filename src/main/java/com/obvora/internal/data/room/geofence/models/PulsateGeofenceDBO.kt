/*
 * Room entity holding one geofence per guid, with its name, type and integer radius; latitude and
 * longitude are stored as strings, so any numeric use needs parsing them first.
 */
package com.obvora.internal.data.room.geofence.models

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "PulsateGeofenceDBO", primaryKeys = ["guid"])
data class PulsateGeofenceDBO(
    @ColumnInfo(name = "guid")
    val guid: String,
    @ColumnInfo(name = "lat")
    val lat: String,
    @ColumnInfo(name = "lng")
    val lng: String,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "radius")
    val radius: Int,
    @ColumnInfo(name = "type")
    val type: String
)
