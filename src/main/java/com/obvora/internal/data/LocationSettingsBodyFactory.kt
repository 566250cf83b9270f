/*
 * Builds the location-tracking request body, pairing the enabled flag fixed at construction with
 * the settings guid and user alias supplied when the factory is invoked.
 */
package com.obvora.internal.data

import com.obvora.internal.data.network.dto.request.PulsateSetLocationTrackingBody
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO

internal class LocationSettingsBodyFactory(val enabled:Boolean):(PulsateSettingsDBO,PulsateUserDataDBO)-> PulsateSetLocationTrackingBody{
    override fun invoke(settings: PulsateSettingsDBO, userData: PulsateUserDataDBO): PulsateSetLocationTrackingBody {
        return PulsateSetLocationTrackingBody(settings.guid, userData.alias, enabled)
    }
}
