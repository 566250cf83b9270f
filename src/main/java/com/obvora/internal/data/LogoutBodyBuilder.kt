package com.obvora.internal.data

import com.obvora.internal.data.network.dto.request.PulsateLogoutBody
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO

/**
 * Stateless helper class to be used in method of [PulsateDataManager] as a mapper.
 * Used for building body param for the user logout request.
 */
internal object LogoutBodyBuilder :
    Function2<PulsateSettingsDBO, PulsateUserDataDBO, PulsateLogoutBody> {

    /**
     * Invokes the use case of type [PulsateLogoutBody] to be used as body param
     * in the user logout request.
     *
     * @param p1 PulsateSettingsDBO
     * @param p2 PulsateUserDataDBO
     * @return PulsateLogoutBody - logout request body.
     */
    override fun invoke(
        p1: PulsateSettingsDBO, p2: PulsateUserDataDBO
    ): PulsateLogoutBody {
        // Settings guid first, then alias. The alias is passed even when empty, unlike the
        // query-param builders.
        return PulsateLogoutBody(p1.guid, p2.alias)
    }

}
