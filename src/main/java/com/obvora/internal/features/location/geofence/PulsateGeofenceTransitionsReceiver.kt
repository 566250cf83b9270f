/*
 * Handles geofence broadcasts by reading the GEOFENCE_TYPE string extra and the GeofencingEvent
 * from the same Intent. If the extra is missing or the event reports an error, it only logs.
 * Otherwise it logs each triggering geofence and passes the event to the location manager from
 * PulsateProvider's DI graph. Each geofence requestId is read as a dot-separated guid and name.
 */
package com.obvora.internal.features.location.geofence

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.GeofencingEvent
import com.obvora.internal.PulsateProvider
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag

class PulsateGeofenceTransitionsReceiver : BroadcastReceiver() {

    companion object {
        /**
         * Key of the extra whose presence gates all processing; an Intent without it is dropped
         * after a single log line.
         */
        const val GEOFENCE_KEY = "GEOFENCE_TYPE"
        const val GEOFENCE_TYPE = "GEOFENCE"
    }

    override fun onReceive(context: Context, intent: Intent) {
        PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_GEOFENCE_MANAGER, PulsateLogTag.PULSATE_GEOFENCE_EVENT, "onReceive")

        val eventType = intent.getStringExtra(GEOFENCE_KEY)
        val eventName = GeofencingEvent.fromIntent(intent)

        // Branches are tested in order, so a missing type extra wins even when the event also
        // carries an error.
        when {
            (eventType == null) -> PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_GEOFENCE_MANAGER,
                    PulsateLogTag.PULSATE_GEOFENCE_EVENT, "geofencingEvent == null || eventType == null")
            eventName?.hasError() == true -> {
                val errorCode = eventName.errorCode
                PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_GEOFENCE_MANAGER,
                        PulsateLogTag.PULSATE_GEOFENCE_EVENT,"Geofence Event Failed. Error: $errorCode")
            }
            else -> {
                // Logs each triggering geofence.
                if (eventName != null) {
                    eventName.triggeringGeofences?.forEach { geofence ->
                        val requestId = geofence.requestId
                        val geofenceEventType = eventName.geofenceTransition
                        // Example: requestId "abc.Store" splits into guid "abc" and name "Store"
                        // for the log line; with "abc.Store.1", only the first two parts are
                        // logged.
                        val geofenceRequestIds = requestId.split(".")
                        PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_GEOFENCE_MANAGER,
                                PulsateLogTag.PULSATE_GEOFENCE_EVENT, "PulsateGeofenceTransitionsReceiver received geofence event - " +
                                "Guid: ${geofenceRequestIds[0]} Name: ${geofenceRequestIds[1]} Event: $geofenceEventType")
                    }
                }

                // Hands the event to the location manager
                val plmp = PulsateProvider.getDI().locationManager()
                // handleGeofencingEvent runs whenever the event was parsed, even if
                // triggeringGeofences was null and nothing was logged above.
                if (eventName != null) {
                    plmp.handleGeofencingEvent(eventName)
                }
            }
        }
    }
}
