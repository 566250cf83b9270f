package com.melrizo.core.general_utils

import android.annotation.SuppressLint
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatterBuilder

object TimeFormat {

    /**
     * this time is in seconds.
     * although it is stored inside long, time can be only in seconds.
     */
    val currentTime: Long
        get() = System.currentTimeMillis() / 1000

    /**
     * common time units to be used within the app.
     */
    val SECOND: Long = 1
    /**
     * 0.001 of a second, as a float, because time units here are whole seconds.
     */
    val MILLISECOND: Float = (SECOND / 1000f)
    val MINUTE: Long = SECOND * 60
    val HOUR: Long = MINUTE * 60
    val DAY: Long = HOUR * 24
    val WEEK: Long = DAY * 7
    val MONTH: Long = (DAY * 30.44f).toLong()
    val YEAR: Long = (DAY * 365.24f).toLong()

    @SuppressLint("NewApi")
    fun rightToWrongFormat(time: Long): String {
        val instant = Instant.ofEpochSecond(time)
        val instantStr = OffsetDateTime.ofInstant(instant, ZoneOffset.UTC)
            .format(
                DateTimeFormatterBuilder()
                    .appendInstant(3)
                    .toFormatter()
            )
        return instantStr.toString()
    }

    @SuppressLint("NewApi")
    fun wrongToRightFormat(wrongFormatTime: String): Long {
        // Fractional seconds are dropped, so the round trip with rightToWrongFormat keeps whole
        // seconds only.
        return Instant.parse(wrongFormatTime).epochSecond
    }

}
