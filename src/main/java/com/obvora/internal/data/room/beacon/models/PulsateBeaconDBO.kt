package com.obvora.internal.data.room.beacon.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.obvora.internal.data.model.location.PulsateBeacon
import java.util.Locale

/**
 * The uid joins uuid, major and minor with ':' between them and upper-cases them, so IDs that
 * differ only in letter case share one row.
 */
@Entity(tableName = "beacons")
data class PulsateBeaconDBO(@ColumnInfo(name = "uuid") val uuid: String,
                                     @ColumnInfo(name = "major") val major: String,
                                     @ColumnInfo(name = "minor") val minor: String,
                                     @PrimaryKey
                                     @ColumnInfo(name = "uid")
                                     var uid: String = "$uuid:$major:$minor".uppercase(Locale.getDefault())){


    @Ignore
    fun toPulsateBeacon(): PulsateBeacon{

        return PulsateBeacon(uuid, major, minor)
    }
}
