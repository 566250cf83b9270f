/*
 * Room entity for one history row. A null uid lets Room auto-generate the key, and logDate
 * defaults to PulsateUtils.getDate of the construction time.
 */
package com.obvora.internal.data.room.location.models

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.obvora.internal.util.PulsateUtils

@Entity(tableName = "pulsate_location_history")
data class PulsateLocationHistoryDBO(

    val latitude: Double,

    val longitude: Double,

    val accuracy: Float,

    val timeMillis: Long,

    val logDate: String? = PulsateUtils.getDate(System.currentTimeMillis()),

    @PrimaryKey(autoGenerate = true)
    var uid: Long? = null
)
