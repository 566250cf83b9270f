/*
 * Holds one general log row for a Room table, with the same fields as the job log but stored in a
 * separate table.
 */
package com.obvora.internal.data.room.logs.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obvora.internal.util.PulsateUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * readableTime is rebuilt from time on every read, so changing time changes it, while logDate
 * keeps the value it was given.
 */
@Entity(tableName = "pulsate_sdk_log")
data class PulsateLogDBO(
    /** Log tag   */
    val tag: String,

    /** Log message   */
    val message: String,

    @ColumnInfo(name = "time")
    var time: Long = System.currentTimeMillis(),

    @ColumnInfo(name = "logDate")
    val logDate: String? = PulsateUtils.getDate(System.currentTimeMillis()),

    @PrimaryKey(autoGenerate = true)
    var uid: Long? = null
) {
    /** readable format of the log time  */
    val readableTime: String get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(time)
}
