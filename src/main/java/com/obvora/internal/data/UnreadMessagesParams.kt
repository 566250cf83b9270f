/*
 * Builds the query parameters for the unread-messages request from the settings guid and user
 * alias, always asking for page 1 with per_page 0.
 */
package com.obvora.internal.data

import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO

internal object UnreadMessagesParams:(PulsateSettingsDBO,PulsateUserDataDBO)-> Map<String, String>{
    override fun invoke(settings: PulsateSettingsDBO, userData: PulsateUserDataDBO):Map<String, String>{
        val params: MutableMap<String, String> = hashMapOf<String, String>();
        params["guid"] = settings.guid;
        params["page"] = "1";
        params["per_page"] = "0";
        // The alias key is added only when the alias is non-null and non-empty. Otherwise the map
        // holds just guid, page and per_page.
        if(userData.alias.isNullOrEmpty().not()){
            params["alias"] = userData.alias
        }
        return params;
    }
}
