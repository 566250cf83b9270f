/*
 * Holds one country from the countries list and turns it into JSON and back with Gson.
 */
package com.melrizo.core.api.models

import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * A country the service runs in, as listed by /public/countries. prefix is the dialling code
 * without its plus, e.g. 44. Session keeps the chosen one as JSON.
 */
data class Country(
    val code: String,
    val name: String,
    val prefix: Int,
    val defaultCurrency: String? = null
) {
    /** The dialling code as shown to the user, e.g. "+44". */
    fun prefixToString(): String = "+$prefix"

    /**
     * Gson leaves out null fields by default, so Country("GB", "United Kingdom", 44) gives
     * {"code":"GB","name":"United Kingdom","prefix":44}.
     */
    fun toJSON(): String = Gson().toJson(this)

    companion object {
        /** Null for an empty or unreadable string. */
        @JvmStatic
        fun fromJSON(json: String): Country? {
            if (json.isBlank()) return null
            return try {
                // Malformed JSON makes Gson throw a JsonParseException subtype, which is caught
                // below.
                Gson().fromJson(json, Country::class.java)
            } catch (e: JsonParseException) {
                null
            }
        }
    }
}
