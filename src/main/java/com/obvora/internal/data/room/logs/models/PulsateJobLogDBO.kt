package com.obvora.internal.data.room.logs.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obvora.internal.util.PulsateUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The default time and logDate each read the clock on their own, and a null uid lets Room generate
 * the key when the row is inserted.
 */
@Entity(tableName = "pulsate_sdk_job_log")
data class PulsateJobLogDBO(
    /** Job log tag   */
    val tag: String,

    /** Job log message   */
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
