/*
 * Builds the push-preferences request body: optOut is fixed at construction and is sent together
 * with the settings guid and user alias supplied on each invoke.
 */
package com.obvora.internal.data

import com.obvora.internal.data.network.dto.request.PulsateSetPushPreferencesBody
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO

internal class PushPreferencesBodyFactory(val optOut:Boolean):(PulsateSettingsDBO,PulsateUserDataDBO) -> PulsateSetPushPreferencesBody{
    override fun invoke(settings: PulsateSettingsDBO, userData: PulsateUserDataDBO):PulsateSetPushPreferencesBody {
        return PulsateSetPushPreferencesBody(settings.guid,userData.alias,optOut)
    }
}
