/*
 * Holds one recent call read by Gson, where each SerializedName maps a JSON key onto a differently
 * named property and status is read under its own name.
 */
package com.melrizo.recents.models

import com.google.gson.annotations.SerializedName

data class RecentCall (
    @SerializedName("destinationCli") val correspondingCLI: String,
    @SerializedName("callType") val callType: String,
    @SerializedName("duration") val duration: Long,
    @SerializedName("contactRecordId") val contactRecordId: String,
    @SerializedName("label") val label: String,
    @SerializedName("dateTime") val timeInRidiculousBadAndWrongFormat: String,
    val status: Int = 0,
    @SerializedName("callId") val recentId: String)
{
    /**
     * Splits duration into whole minutes and leftover seconds and skips any zero part, so 125
     * gives "2min 5sec", 60 gives "1min", and 0 or a negative value gives an empty string.
     */
    fun humanDuration(): String {
        val builder = StringBuilder()

        if (this.duration / 60 > 0) {
            builder.append("${this.duration / 60}min")
        }
        if (this.duration % 60 > 0) {
            if (builder.isNotEmpty()) {
                // We have already appended minutes to the temp string, so append space
                builder.append(" ")
            }
            builder.append("${this.duration % 60}sec")
        }

        return builder.toString()
    }
}
