/*
 * Holds one timed screen visit, with its start, end and time spent in epoch seconds; `setEndAt`
 * closes the visit from the current clock.
 */
package com.obvora.internal.features.analytics.data.room.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Locale

data class PulsateScreenRecordDBO(
    var uid: Long? = null,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("start_at") var startAt: Long,
    @Expose @SerializedName("end_at") var endAt: Long,
    @Expose @SerializedName("time_spent") var timeSpent: Double
) {
    fun getReadableTime(): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // Times are kept in seconds, so they are multiplied by 1000 into the milliseconds that
        // `SimpleDateFormat.format` expects.
        return "${dateFormat.format(startAt * 1000)} - ${dateFormat.format(endAt * 1000)}"
    }

    fun setEndAt() {
        // Whole seconds, for example startAt 100 and now 160 give timeSpent 60.0 and endAt 160.
        val currentTime = System.currentTimeMillis() / 1000
        this.timeSpent = (currentTime - this.startAt).toDouble()
        this.endAt = currentTime
    }
}
