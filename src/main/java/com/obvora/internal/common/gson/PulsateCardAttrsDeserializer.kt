/*
 * Picks the concrete card attribute DTO for a JSON object by checking which marker key it
 * contains. It then hands the same object back to the Gson context to be parsed as that class.
 * Objects with none of the checked keys become an empty attrs DTO.
 */
package com.obvora.internal.common.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.obvora.internal.data.network.dto.response.feed.card.part.attrs.PulsateCardAdminHeaderWithMessageAttrsDTO
import com.obvora.internal.data.network.dto.response.feed.card.part.attrs.PulsateCardAttrsDTO
import com.obvora.internal.data.network.dto.response.feed.card.part.attrs.PulsateCardCallToActionAttrsDTO
import com.obvora.internal.data.network.dto.response.feed.card.part.attrs.PulsateCardHeadlineAttrsDTO
import com.obvora.internal.data.network.dto.response.feed.card.part.attrs.PulsateCardImageAttrsDTO
import com.obvora.internal.data.network.dto.response.feed.card.part.attrs.PulsateCardTableAttrsDTO
import com.obvora.internal.data.network.dto.response.feed.card.part.attrs.PulsateEmptyAttrsDTO
import java.lang.reflect.Type

internal class PulsateCardAttrsDeserializer : JsonDeserializer<PulsateCardAttrsDTO> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PulsateCardAttrsDTO {
        // Throws IllegalStateException when the element is not a JSON object, for example an array
        // or a primitive.
        val jsonObject = json.asJsonObject
        // Order decides ties: an object with both "admin" and "text" parses as the admin header
        // type. A key whose value is JSON null still counts as present.
        return when {
            jsonObject.has("admin") -> context.deserialize(jsonObject, PulsateCardAdminHeaderWithMessageAttrsDTO::class.java)
            jsonObject.has("text") -> context.deserialize(jsonObject, PulsateCardHeadlineAttrsDTO::class.java)
            jsonObject.has("image_url") -> context.deserialize(jsonObject, PulsateCardImageAttrsDTO::class.java)
            jsonObject.has("rows") -> context.deserialize(jsonObject, PulsateCardTableAttrsDTO::class.java)
            jsonObject.has("destination") -> context.deserialize(jsonObject, PulsateCardCallToActionAttrsDTO::class.java)
            else -> context.deserialize(jsonObject, PulsateEmptyAttrsDTO::class.java)
        }
    }
}
