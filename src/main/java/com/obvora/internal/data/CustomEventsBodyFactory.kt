/*
 * Builds the request body for sending custom events: the event list is fixed at construction, and
 * each invoke pairs it with the stored settings guid and user alias.
 */
package com.obvora.internal.data

import com.obvora.internal.data.model.PulsateCustomEvent
import com.obvora.internal.data.network.dto.request.event.PulsateSendCustomEventsBody
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO

internal class CustomEventsBodyFactory(val customEvents:List<PulsateCustomEvent>):(PulsateSettingsDBO,PulsateUserDataDBO)->PulsateSendCustomEventsBody{
    override fun invoke(settings: PulsateSettingsDBO, userData: PulsateUserDataDBO):PulsateSendCustomEventsBody{
        return PulsateSendCustomEventsBody(settings.guid, userData.alias, customEvents)
    }
}
