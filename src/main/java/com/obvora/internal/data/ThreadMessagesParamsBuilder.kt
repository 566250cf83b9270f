package com.obvora.internal.data

import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO

/**
 * Stateless helper class to be used in method of [PulsateDataManager]
 * as a mapper. Used for building query params for
 * the thread messages request.
 *
 * @property isTalk Boolean
 * @property campaignGuid String
 */
internal class ThreadMessagesParamsBuilder(
    private val isTalk: Boolean,
    private val campaignGuid: String
) : Function2<PulsateSettingsDBO, PulsateUserDataDBO, Map<String, String>> {

    /**
     * Invokes the use case of type [Map] to be used as query param
     * in the thread messages request.
     *
     * @param p1 PulsateSettingsDBO
     * @param p2 PulsateUserDataDBO
     * @return MutableMap<String, String>
     */
    override fun invoke(p1: PulsateSettingsDBO, p2: PulsateUserDataDBO): MutableMap<String, String> {
        val params = mutableMapOf<String, String>()
        params["guid"] = p1.guid
        // Exactly one of the two keys is set, with the same GUID. For example, isTalk true gives
        // talk_guid=<campaignGuid> and no campaign_guid.
        params[if (isTalk) "talk_guid" else "campaign_guid"] = campaignGuid

        // An empty alias is left out.
        if (p2.alias.isNotEmpty()) {
            params["alias"] = p2.alias
        }

        return params
    }

}
