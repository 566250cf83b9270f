package com.obvora.internal.data.room.settings.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Flags kept in one row under uid 1.
 */
@Entity(tableName = "pulsate_feature_flags")
data class PulsateFeatureFlagsDBO(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 1,
    var updateBadgesRealTime: Boolean = false,
    @ColumnInfo(defaultValue = "true")
    var shouldVacuumDB: Boolean = true
)
