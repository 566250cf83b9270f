package com.obvora.internal.common.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.obvora.internal.features.fcm.notification.PulsateCardNotification
import com.obvora.internal.features.fcm.notification.PulsateNotification
import com.obvora.internal.features.fcm.notification.PulsateSimpleNotification
import com.obvora.internal.features.fcm.notification.PulsateTalkNotification
import java.lang.reflect.Type

internal class PulsateNotificationDeserializer : JsonDeserializer<PulsateNotification> {

    /**
     * Short keys as they appear in the notification payload.
     */
    private val NOTIFICATION_DESTINATION_TYPE = "dt"
    private val NOTIFICATION_TALK_GUID = "tg"
    private val NOTIFICATION_CAMPAIGN_GUID = "cg"

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PulsateNotification? {
        val jsonObject = json.asJsonObject
        val destinationType = jsonObject[NOTIFICATION_DESTINATION_TYPE]
        val talkGuid = jsonObject[NOTIFICATION_TALK_GUID]
        val campaignGuid = jsonObject[NOTIFICATION_CAMPAIGN_GUID]

        // The first present key decides: a payload with "dt" is a simple notification even if "tg"
        // or "cg" are also set. A key holding JSON null still counts as present. Payloads with
        // none give null, as the abstract base PulsateNotification cannot be built.
        return when {
            destinationType != null -> context.deserialize(jsonObject, PulsateSimpleNotification::class.java)
            talkGuid != null -> context.deserialize(jsonObject, PulsateTalkNotification::class.java)
            campaignGuid != null -> context.deserialize(jsonObject, PulsateCardNotification::class.java)
            else -> null
        }
    }
}
