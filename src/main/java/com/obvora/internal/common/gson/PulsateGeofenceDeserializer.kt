/*
 * Gson adapter that builds a PulsateGeofenceDTO field by field from a JSON object. Every value
 * passes through a null-filtering helper first, so any DTO field may come out null.
 */
package com.obvora.internal.common.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.obvora.internal.data.network.dto.response.location.PulsateGeofenceDTO
import java.lang.reflect.Type

/**
 * Reads a geofence key by key; a missing or JSON-null key stays null, and numbers sent as strings
 * are read as numbers.
 */
internal class PulsateGeofenceDeserializer : JsonDeserializer<PulsateGeofenceDTO> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PulsateGeofenceDTO {
        // asJsonObject throws IllegalStateException if the element is not an object, such as an
        // array or a bare string.
        val jsonObject = json.asJsonObject
        // A radius of 12.5 sent as a number becomes 12 through intValue, while "12.5" sent as a
        // string fails with NumberFormatException.
        return PulsateGeofenceDTO(
            guid = jsonObject.value("guid")?.asString,
            type = jsonObject.value("type")?.asString,
            name = jsonObject.value("name")?.asString,
            radius = jsonObject.value("radius")?.asInt,
            lat = jsonObject.value("lat")?.asDouble,
            lng = jsonObject.value("lng")?.asDouble
        )
    }

    private fun JsonObject.value(key: String): JsonElement? {
        val element = get(key)
        // Gson returns null for an absent key and JsonNull for an explicit null. Both become
        // Kotlin null here, so the ?. calls above skip them.
        return if (element == null || element.isJsonNull) null else element
    }
}
