package com.obvora.internal.data

import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO

/**
 * Stateless helper class to be used in method of [PulsateDataManager] as a mapper.
 * Used for building query params for the inbox item request.
 *
 * @property itemGuid String
 * @property type String
 */
internal class GetInboxItemParamsBuilder(
    private val itemGuid: String,
    private val type: String
) : Function2<PulsateSettingsDBO, PulsateUserDataDBO, Map<String, String>> {

    /**
     * Invokes the use case of type [Map] to be used as query param in the inbox item request.
     *
     * @param p1 PulsateSettingsDBO
     * @param p2 PulsateUserDataDBO
     * @return MutableMap<String, String>
     */
    override fun invoke(p1: PulsateSettingsDBO, p2: PulsateUserDataDBO): MutableMap<String, String> {
        val params = mutableMapOf<String, String>()
        params["guid"] = p1.guid
        // The bracketed keys are literal map keys. They nest guid and type under "item" in the
        // sent query.
        params["item[guid]"] = itemGuid
        params["item[type]"] = type

        // An empty alias is left out, so the request then carries only guid and the two item keys.
        if (p2.alias.isNotEmpty()) {
            params["alias"] = p2.alias
        }

        return params
    }

}
