package com.obvora.internal.data.room.settings.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An access token the server has refused for good.
 */
@Entity(tableName = "pulsate_blacklist")
data class PulsateBlacklistDBO(
    @PrimaryKey
    val apiAccessToken: String
)
