/*
 * Builds the body for opening a new inbox thread, combining the category, subject and message text
 * fixed at construction with the settings guid and user alias given to invoke.
 */
package com.obvora.internal.data

import com.obvora.internal.data.network.dto.request.inbox.PulsateCreateNewThreadBody
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO

internal class NewThreadBodyFactory(val category:String, val subject:String, val message:String):(PulsateSettingsDBO,PulsateUserDataDBO)->PulsateCreateNewThreadBody {
    override fun invoke(settings: PulsateSettingsDBO, userData: PulsateUserDataDBO): PulsateCreateNewThreadBody {
        return PulsateCreateNewThreadBody(settings.guid, userData.alias, category, subject, message)
    }
}
