/*
 * Domain form of a log entry. toDBO turns it into its Room row, working out the stored date text
 * from the timestamp.
 */
package com.obvora.internal.features.newrelic.domain.model

import com.obvora.internal.features.newrelic.data.room.models.PulsateNewRelicDBO
import com.obvora.internal.util.PulsateUtils

data class PulsateNewRelicLog(

    val timeMilis: Long,

    val newRelicLog: String,

    val newRelicLogType: String

) {

    /**
     * uid stays null, so Room assigns a key on insert. The date text is PulsateUtils.getDate
     * applied to timeMilis.
     */
    fun toDBO(): PulsateNewRelicDBO =
        PulsateNewRelicDBO(
            timeMilis = timeMilis,
            date = PulsateUtils.getDate(timeMilis),
            newRelicLog = newRelicLog,
            newRelicLogType = newRelicLogType,
        )

    /**
     * Values for newRelicLogType. toDBO copies the type as is, so these exact strings are what
     * gets stored.
     */
    companion object {
        const val TYPE_GEOFENCE = "geofence"
        const val TYPE_BEACON = "beacon"
        const val TYPE_TAG = "tag"
        const val TYPE_LOG = "log"
        const val TYPE_STATE = "state"
        const val TYPE_CRASH = "crash"
        const val TYPE_ANR_EXCEPTION = "anr_exception"
        const val TYPE_CAUGHT_EXCEPTION = "caught_exception"
        const val TYPE_PULSATE_ERROR = "pulsate_error"
    }

}
