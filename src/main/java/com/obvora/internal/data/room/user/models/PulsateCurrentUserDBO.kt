package com.obvora.internal.data.room.user.models

import androidx.room.Entity
import androidx.room.PrimaryKey

// Single-row table: the current user is always stored under uid 1.
@Entity(tableName = "CurrentUserDBO")
data class PulsateCurrentUserDBO(
    @PrimaryKey(autoGenerate = false) var uid: Long = 1,
    var alias: String = ""
)
