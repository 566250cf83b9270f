/*
 * One entry of the rates request config, holding the number, its dialing code and the origin and
 * destination country codes. Gson writes these under the hyphenated SerializedName keys, and the
 * fields are read through getters.
 */
package com.melrizo.voice.api.models

import com.google.gson.annotations.SerializedName

data class RatesDataNumber(
    @SerializedName("number")
    private val number: String,
    @SerializedName("dialing-code")
    private val dialingCode: String,
    @SerializedName("origin-country-code")
    private val originCountryCode: String,
    @SerializedName("destination-country-code")
    private val destinationCountryCode: String,
){
    fun getNumber(): String {
        return number
    }

    fun getDialingCode(): String {
        return dialingCode
    }

    fun getOriginCountryCode(): String {
        return originCountryCode
    }

    fun getDestinationCountryCode(): String {
        return destinationCountryCode
    }
}
