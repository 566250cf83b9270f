package com.obvora.internal.data

import com.obvora.internal.data.network.dto.request.inbox.PulsateArchiveBody
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO

/**
 * Stateless helper class to be used in method of [PulsateDataManager] as a mapper.
 * Used for creating [PulsateArchiveBody].
 *
 * @property campaignGuid String - campaign GUID.
 * @property type String - campaign type.
 */
internal class ArchiveInboxItemBodyBuilder(
    private val campaignGuid: String,
    private val type: String
) : Function2<PulsateSettingsDBO, PulsateUserDataDBO, PulsateArchiveBody> {

    /**
     * Invokes the use case of type [PulsateArchiveBody] which is needed for
     * archive inbox item / feed card request to be sent.
     *
     * @param p1 PulsateSettingsDBO
     * @param p2 PulsateUserDataDBO
     * @return PulsateArchiveBody - archive request body.
     */
    override fun invoke(p1: PulsateSettingsDBO, p2: PulsateUserDataDBO): PulsateArchiveBody {
        // Arguments are positional: settings guid, user alias, then this builder's campaign GUID
        // and type. The alias is passed even when empty, unlike the query-param builders, which
        // leave it out.
        return PulsateArchiveBody(p1.guid, p2.alias, campaignGuid, type)
    }

}
