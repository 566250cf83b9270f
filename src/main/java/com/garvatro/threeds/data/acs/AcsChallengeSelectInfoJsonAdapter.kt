/*
 * Converts AcsChallengeSelectInfo to and from a JSON object with a single property, its name as
 * key and its value as value, so {"a":"b"} and AcsChallengeSelectInfo("a", "b") map onto each
 * other.
 */
package com.garvatro.threeds.data.acs

import com.garvatro.threeds.Application
import com.garvatro.threedsobfuscation.AcsChallengeSelectInfo
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

internal class AcsChallengeSelectInfoJsonAdapter : JsonSerializer<AcsChallengeSelectInfo>,
    JsonDeserializer<AcsChallengeSelectInfo> {

    override fun serialize(
        src: AcsChallengeSelectInfo,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ) = JsonObject().apply {
        // The value is written as a string property, which deserialize reads back with asString.
        addProperty(src.name, src.value)
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AcsChallengeSelectInfo? {
        val jsonObject = json.asJsonObject
        // Several properties cannot become one name/value pair, so the error reports the count
        // rather than picking one.
        if (jsonObject.size() > 1) {
            throw JsonParseException(
                Application.dJzF("") + jsonObject.size()
            )
        }
        val entry = jsonObject.entrySet().firstOrNull()
        // An empty object yields null instead of an error, while a nested object as the value
        // makes asString throw.
        return if (entry == null) {
            null
        } else {
            AcsChallengeSelectInfo(
                entry.key,
                entry.value.asString
            )
        }
    }
}
