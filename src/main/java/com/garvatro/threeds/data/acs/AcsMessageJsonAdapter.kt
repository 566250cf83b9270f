/*
 * Picks the concrete AcsMessage class by reading the payload's type property first, then hands the
 * whole JSON object to Gson for that class. The type value goes through Gson's own AcsMessageType
 * conversion, so any converter registered for that enum applies.
 */
package com.garvatro.threeds.data.acs

import com.garvatro.threeds.Application
import com.garvatro.threedsobfuscation.AcsErrorMessage
import com.garvatro.threedsobfuscation.AcsMessage
import com.garvatro.threedsobfuscation.AcsChallengeRequest
import com.garvatro.threedsobfuscation.ChallengeUiData
import com.garvatro.threedsobfuscation.JsonPayloadException
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

internal class AcsMessageJsonAdapter : JsonDeserializer<AcsMessage> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AcsMessage {
        // Deserialize the type, and depending on that decide the type we need to parse to
        // Type is attribute of every payload
        val jsonObject = json.asJsonObject
        // Without the type property the payload cannot be routed, so it fails before any other
        // field is read.
        val typeJsonElement = jsonObject.get(Application.dJzF(""))
            ?: throw JsonPayloadException(Application.dJzF(""))

        // A type value that Gson maps to null or to a constant not listed below reaches the else
        // branch, whose message includes the raw element.
        return when (context.deserialize<AcsMessageType>(
            typeJsonElement,
            AcsMessageType::class.java
        )) {
            // The concrete class is passed so Gson uses its converter for that class rather than
            // this one for AcsMessage.
            AcsMessageType.CHALLENGE_REQUEST ->
                context.deserialize(json, AcsChallengeRequest::class.java)

            AcsMessageType.CHALLENGE_RESPONSE ->
                context.deserialize(json, ChallengeUiData::class.java)

            AcsMessageType.ERROR ->
                context.deserialize(json, AcsErrorMessage::class.java)

            else -> throw JsonPayloadException(Application.dJzF("") + typeJsonElement)
        }
    }
}
