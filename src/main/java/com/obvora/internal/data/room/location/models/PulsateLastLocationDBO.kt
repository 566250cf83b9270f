/*
 * Room entity for the single last-location row; the fixed default uid makes each REPLACE insert
 * overwrite it.
 */
package com.obvora.internal.data.room.location.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "pulsate_last_location")
data class PulsateLastLocationDBO(

    val latitude: Double,

    val longitude: Double,

    @PrimaryKey()
    var uid: String = "1"
)
