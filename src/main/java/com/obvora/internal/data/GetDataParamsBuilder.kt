package com.obvora.internal.data

import android.location.Location
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO

/**
 * Stateless helper class to be used in method of [PulsateDataManager] as a mapper.
 * Used for building query params for the data request.
 *
 * @property location Location
 */
internal class GetDataParamsBuilder(
    private val location: Location
) : Function2<PulsateSettingsDBO, PulsateUserDataDBO, Map<String, String>> {

    /**
     * Invokes the use case of type [Map] to be used as query params in the data request.
     *
     * @param p1 PulsateSettingsDBO
     * @param p2 PulsateUserDataDBO
     * @return MutableMap<String, String>
     */
    override fun invoke(p1: PulsateSettingsDBO, p2: PulsateUserDataDBO): MutableMap<String, String> {
        val params = mutableMapOf<String, String>()
        params["guid"] = p1.guid
        // Doubles are concatenated with no spaces. For example, latitude 51.5 and longitude -0.12
        // give "[51.5,-0.12]".
        params["current_location"] = "[" + location.latitude + "," + location.longitude + "]"

        // An empty alias is left out rather than sent as an empty value.
        if (p2.alias.isNotEmpty()) {
            params["alias"] = p2.alias
        }
        // Always sent, whatever the settings or user.
        params["localization_data"] = "true"
        return params
    }

}
