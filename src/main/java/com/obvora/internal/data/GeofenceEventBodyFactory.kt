/*
 * Builds the geofence event request body by combining the geofence guid, event code and triggering
 * coordinates fixed at construction with the settings guid and user alias passed to invoke.
 */
package com.obvora.internal.data

import com.obvora.internal.data.network.dto.request.event.PulsateSendGeofenceEventsBody
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO

/**
 * event is passed through as an integer code unchanged, and no range is checked here.
 */
internal class GeofenceEventBodyFactory(val geofenceGuid:String, val event:Int, val triggeringLat:Double, val triggeringLng:Double):(PulsateSettingsDBO,PulsateUserDataDBO)->PulsateSendGeofenceEventsBody {
    override fun invoke(settings: PulsateSettingsDBO, userData: PulsateUserDataDBO): PulsateSendGeofenceEventsBody {
        return PulsateSendGeofenceEventsBody(settings.guid, userData.alias, geofenceGuid, event, triggeringLat, triggeringLng)
    }
}
