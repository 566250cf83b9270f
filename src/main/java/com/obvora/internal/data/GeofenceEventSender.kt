/*
 * Sends one geofence event body through the data manager's request manager, after appending the
 * body's JSON to the log entry held for that event. The log entry is changed in place, so the
 * request body shows up wherever that same instance is read later.
 */
package com.obvora.internal.data

import com.obvora.internal.data.network.dto.request.event.PulsateSendGeofenceEventsBody
import com.obvora.internal.data.room.logs.models.PulsateGeofenceLogDBO
import com.obvora.internal.util.PulsateUtils

import io.reactivex.rxjava3.core.ObservableSource

import kotlin.text.trimIndent

internal class GeofenceEventSender(val pulsateGeofenceLogDBO:PulsateGeofenceLogDBO, val manager:PulsateDataManager):(PulsateSendGeofenceEventsBody)->ObservableSource<out Any> {
    /**
     * trimIndent drops the blank first and last lines and the shared five-space indent. The
     * appended text is therefore "Request Body - " plus the JSON, followed by two newlines.
     */
    override fun invoke(sendGeofenceEventsBody: PulsateSendGeofenceEventsBody):ObservableSource<out Any> {
        // Fill Log Entry
        pulsateGeofenceLogDBO.geofenceEventDetails += "\n     Request Body - ${ PulsateUtils.gson.toJson( sendGeofenceEventsBody )}\n\n\n                ".trimIndent();

        return manager.mPulsateRequestManager.sendGeofenceEvent(sendGeofenceEventsBody)
    }
}
