/*
 * Builds the body for sending an inbox message: isTalk, campaign guid and content are fixed at
 * construction, and each invoke puts the current settings guid and user alias in front of them.
 */
package com.obvora.internal.data

import com.obvora.internal.data.network.dto.request.inbox.PulsateSendMessageBody
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO

internal class MessageBodyFactory(val isTalk:Boolean, val campaignGuid:String, val content:String):(PulsateSettingsDBO,PulsateUserDataDBO)->PulsateSendMessageBody{
    override fun invoke(settings: PulsateSettingsDBO, userData: PulsateUserDataDBO):PulsateSendMessageBody {
        return PulsateSendMessageBody(settings.guid, userData.alias, isTalk, campaignGuid, content)
    }
}
