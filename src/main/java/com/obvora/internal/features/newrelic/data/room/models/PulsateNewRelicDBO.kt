package com.obvora.internal.features.newrelic.data.room.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null uid lets Room generate the primary key on insert.
 */
@Entity(tableName = "new_relic_errors")
data class PulsateNewRelicDBO(

    @PrimaryKey(autoGenerate = true)
    var uid: Long? = null,

    val timeMilis: Long,

    val date: String,

    val newRelicLog: String,

    val newRelicLogType: String

)
