/*
 * Builds the privacy request body from the privacy type string fixed at construction plus the
 * settings guid and user alias. The type is passed through without any check.
 */
package com.obvora.internal.data

import com.obvora.internal.data.network.dto.request.PulsateSetPrivacyBody
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO

internal class PrivacyBodyFactory(val type:String):(PulsateSettingsDBO,PulsateUserDataDBO) -> PulsateSetPrivacyBody{
    override fun invoke(settings: PulsateSettingsDBO, userData: PulsateUserDataDBO):PulsateSetPrivacyBody {
        return PulsateSetPrivacyBody(settings.guid, userData.alias, type)
    }
}
