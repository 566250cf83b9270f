/*
 * Room entity for one beacon log row; unless a key is given, its logUuid joins uuid, major, minor,
 * event and time with spaces, so inserting the same event at the same time again replaces the
 * earlier row.
 */
package com.obvora.internal.data.room.logs.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Entity(tableName = "beaconLogs")
data class PulsateBeaconLogDBO(

    @ColumnInfo(name = "beaconUuid")
    var beaconUuid: String = "",

    @ColumnInfo(name = "beaconMajor")
    var beaconMajor: String = "",

    @ColumnInfo(name = "beaconMinor")
    var beaconMinor: String = "",

    @ColumnInfo(name = "beaconEvent")
    var beaconEvent: String = "",

    @ColumnInfo(name = "beaconEventTime")
    var beaconEventTime: Long = 0,

    @ColumnInfo(name = "beaconEventStatus")
    var beaconEventStatus: String = "",

    @ColumnInfo(name = "beaconEventStatusMessage")
    var beaconEventStatusMessage: String = "",

    @ColumnInfo(name = "beaconEventDetails")
    var beaconEventDetails: String = "",


    @PrimaryKey
    @ColumnInfo(name = "logUuid")
    var logUuid: String = beaconUuid + " " + beaconMajor + " " + beaconMinor + " " + beaconEvent + " " + beaconEventTime
) {

    /**
     * As a body property it is left out of the data class equals, hashCode and copy.
     */
    var isExpanded: Boolean = false
    fun getReadableTime(): String {
        val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        // Format takes the Long as epoch milliseconds, the same instant used for the Date below.
        val date = simpleDateFormat.format(beaconEventTime)

        // Time style follows the device's default locale.
        val timeFormat = DateFormat.getTimeInstance()
        val time = timeFormat.format(Date(beaconEventTime))

        return "$date $time"

    }

}
