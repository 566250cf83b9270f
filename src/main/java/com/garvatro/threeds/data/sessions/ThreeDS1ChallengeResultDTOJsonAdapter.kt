/*
 * Decides whether a 3DS1 challenge result object is a success or an error by which properties it
 * holds, then lets Gson build the matching ThreeDSChallengeResult subclass from that same object.
 */
package com.garvatro.threeds.data.sessions

import com.garvatro.threeds.Application
import com.garvatro.threedsobfuscation.ThreeDSChallengeResult
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException

import java.lang.reflect.Type

internal class ThreeDS1ChallengeResultDTOJsonAdapter : JsonDeserializer<ThreeDSChallengeResult> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ThreeDSChallengeResult {
        val jsonObject = json.asJsonObject

        return when {
            // Tested first, so an object with both properties counts as a success even if it also
            // has the property the error branch checks.
            jsonObject.has(Application.dJzF("")) && jsonObject.has(Application.dJzF("")) ->
                context.deserialize(jsonObject, ThreeDSChallengeResult.SuccessResult::class.java)

            jsonObject.has(Application.dJzF("")) ->
                context.deserialize(jsonObject, ThreeDSChallengeResult.ErrorResult::class.java)

            else -> throw JsonSyntaxException(Application.dJzF("") + json)
        }
    }
}
