/*
 * Parses a feed item as a card when its "type" member is the string "card" and as a talk
 * otherwise, delegating the parse to the Gson context.
 */
package com.obvora.internal.common.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.obvora.internal.data.network.dto.response.feed.card.PulsateFeedItemDTO
import com.obvora.internal.data.network.dto.response.feed.card.PulsateFeedItemDTOCard
import com.obvora.internal.data.network.dto.response.feed.card.PulsateFeedItemDTOTalk
import java.lang.reflect.Type

internal class PulsateInboxItemDeserializer : JsonDeserializer<PulsateFeedItemDTO> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PulsateFeedItemDTO {
        val jsonObject = json.asJsonObject
        return when {
            // Requires a "type" member: a missing key or a JSON null value throws here rather than
            // falling back to talk.
            jsonObject["type"].asString == "card" -> context.deserialize(jsonObject, PulsateFeedItemDTOCard::class.java)
            else -> context.deserialize(jsonObject, PulsateFeedItemDTOTalk::class.java)
        }
    }
}
