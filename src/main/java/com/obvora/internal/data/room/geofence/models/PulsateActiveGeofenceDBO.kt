/*
 * Room entity recording one geofence transition with its time, keyed by uid.
 */
package com.obvora.internal.data.room.geofence.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.util.Locale

@Entity(tableName = "PulsateActiveGeofenceDBO", primaryKeys = ["uid"])
class PulsateActiveGeofenceDBO (guid: String, transition : Int, time_millis : Long, uid : String = (guid + transition).uppercase(Locale.getDefault())){

    @ColumnInfo(name = "uid")
    var uid = uid

    @ColumnInfo(name = "guid")
    val guid = guid

    @ColumnInfo(name = "transition")
    val transition = transition

    @ColumnInfo(name = "time_millis")
    val time_millis = time_millis
}
