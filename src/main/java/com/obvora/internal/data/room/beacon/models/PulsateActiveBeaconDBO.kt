package com.obvora.internal.data.room.beacon.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Locale

/**
 * The uid key joins id1, id2, id3 and event with ':' between them and upper-cases them in the
 * default locale, so the same beacon and event always map to one row. Casing then depends on the
 * device locale.
 */
@Entity(tableName = "active_beacons")
data class PulsateActiveBeaconDBO(@ColumnInfo(name = "id1") val id1: String,
                                           @ColumnInfo(name = "id2") val id2: String,
                                           @ColumnInfo(name = "id3") val id3: String,
                                           @ColumnInfo(name = "event") val event: String,
                                           @PrimaryKey
                                           @ColumnInfo(name = "uid")
                                           var uid: String = "$id1:$id2:$id3:${event}".uppercase(Locale.getDefault()),
                                           @ColumnInfo(name = "time_millis")
                                           var time_millis: Long = System.currentTimeMillis())
