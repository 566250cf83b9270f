package com.obvora.internal.data

import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO

/**
 * Stateless helper class to be used in method of [PulsateDataManager] as a mapper.
 * Used for building query params for the inbox request.
 *
 * @property page Int
 */
internal class GetInboxParamsBuilder(private val page: Int) : Function2<PulsateSettingsDBO, PulsateUserDataDBO, Map<String, String>> {

    /**
     * Invokes the use case of type [Map] to be used as query params
     * in the inbox request.
     *
     * @param p1 PulsateSettingsDBO
     * @param p2 PulsateUserDataDBO
     * @return MutableMap<String, String>
     */
    override fun invoke(p1: PulsateSettingsDBO, p2: PulsateUserDataDBO): MutableMap<String, String> {
        val params = mutableMapOf<String, String>()
        params["guid"] = p1.guid
        // For example, page 3 gives "3".
        params["page"] = "" + page
        // Page 0 asks for zero items per page. Every other page asks for 10. For example, page 2
        // gives page=2 and per_page=10.
        params["per_page"] = if (page == 0) "0" else "10"

        // The alias key is present only for a non-empty alias.
        if (p2.alias.isNotEmpty()) {
            params["alias"] = p2.alias
        }

        return params
    }

}
