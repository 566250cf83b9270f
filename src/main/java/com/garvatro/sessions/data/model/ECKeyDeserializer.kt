package com.garvatro.sessions.data.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.nimbusds.jose.jwk.ECKey
import java.lang.reflect.Type
import java.text.ParseException

/** Reads an EC public key given as a JWK object (or a JWK in a string). */
class ECKeyDeserializer : JsonDeserializer<ECKey> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): ECKey =
        try {
            ECKey.parse(if (json.isJsonPrimitive) json.asString else json.toString())
        } catch (e: ParseException) {
            throw JsonParseException(e)
        }
}
