/*
 * A Room entity for one stored user action; occurredAtList, a list field, needs a Room type
 * converter to be persisted.
 */
package com.obvora.internal.data.room.user.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "UserActionDBO")
data class PulsateUserActionDBO(
    @PrimaryKey(autoGenerate = true)
    var uid: Long? = null,
    var guid: String = "",
    var action: String = "",
    var type: String = "",
    var occurredAtList: MutableList<String> = mutableListOf()
)
