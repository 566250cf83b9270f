/*
 * Callback that receives the Play services GeofencingEvent when a geofence triggers.
 */
package com.obvora.external.pulsate.listener

import com.google.android.gms.location.GeofencingEvent

interface IPulsateGeofenceListener {
    fun onTrigger(geofencingEvent: GeofencingEvent)
}
