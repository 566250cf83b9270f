/*
 * Writes a card attribute DTO by choosing the class Gson serializes it as from its type string
 * rather than its runtime class, so the output fields follow that class's declared shape. The
 * deserializer in this package decides by keys instead, so a round trip depends on the type string
 * agreeing with the keys the object holds.
 */
package com.obvora.internal.common.gson

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.obvora.internal.data.network.dto.response.feed.card.part.attrs.PulsateCardAdminHeaderWithMessageAttrsDTO
import com.obvora.internal.data.network.dto.response.feed.card.part.attrs.PulsateCardAttrsDTO
import com.obvora.internal.data.network.dto.response.feed.card.part.attrs.PulsateCardCallToActionAttrsDTO
import com.obvora.internal.data.network.dto.response.feed.card.part.attrs.PulsateCardHeadlineAttrsDTO
import com.obvora.internal.data.network.dto.response.feed.card.part.attrs.PulsateCardImageAttrsDTO
import com.obvora.internal.data.network.dto.response.feed.card.part.attrs.PulsateCardTableAttrsDTO
import com.obvora.internal.data.network.dto.response.feed.card.part.attrs.PulsateEmptyAttrsDTO
import java.lang.reflect.Type

internal class PulsateCardAttrsSerializer : JsonSerializer<PulsateCardAttrsDTO> {
    override fun serialize(src: PulsateCardAttrsDTO, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // A "text" type maps to the headline class; any other string, including a null type, falls
        // through to the empty attrs class.
        return when {
            src.type == "call_to_action" -> context.serialize(src, PulsateCardCallToActionAttrsDTO::class.java)
            src.type == "text" -> context.serialize(src, PulsateCardHeadlineAttrsDTO::class.java)
            src.type == "image" -> context.serialize(src, PulsateCardImageAttrsDTO::class.java)
            src.type == "table" -> context.serialize(src, PulsateCardTableAttrsDTO::class.java)
            src.type == "admin_header_with_message" -> context.serialize(src, PulsateCardAdminHeaderWithMessageAttrsDTO::class.java)
            else -> context.serialize(src, PulsateEmptyAttrsDTO::class.java)
        }
    }
}
