package com.obvora.internal.data.room.user.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A user property change waiting to be sent; occuredAt is in epoch seconds.
 */
@Entity(tableName = "pulsate_user_update")
data class PulsateUserUpdateDBO(
    @PrimaryKey
    var key: String,
    var type: String,
    var value: String,
    var valueType: String,
    var occuredAt: Long
)
