/*
 * Serializes a feed item as the card class when its type is "card" and as the talk class for every
 * other value, including null, the same test the item deserializer uses when reading it back.
 */
package com.obvora.internal.common.gson

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.obvora.internal.data.network.dto.response.feed.card.PulsateFeedItemDTO
import com.obvora.internal.data.network.dto.response.feed.card.PulsateFeedItemDTOCard
import com.obvora.internal.data.network.dto.response.feed.card.PulsateFeedItemDTOTalk
import java.lang.reflect.Type

internal class PulsateInboxItemSerializer : JsonSerializer<PulsateFeedItemDTO> {
    override fun serialize(src: PulsateFeedItemDTO, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return when {
            src.type == "card" -> context.serialize(src, PulsateFeedItemDTOCard::class.java)
            else -> context.serialize(src, PulsateFeedItemDTOTalk::class.java)
        }
    }
}
