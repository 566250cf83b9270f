/*
 * Builds the body for the rates request, with a list of RatesDataNumber under "config" and a
 * "service-id" that defaults to "voice". fromNumbers turns raw number strings into entries through
 * NumberUtils.
 */
package com.melrizo.voice.api.models

import com.google.gson.annotations.SerializedName
import com.melrizo.contacts.NumberUtils
import java.util.LinkedList

data class GetRatesPostData(
    @SerializedName("config")
    private val config: List<RatesDataNumber>,
    @SerializedName("service-id")
    private val serviceId: String = "voice",
){
    fun getConfig(): List<RatesDataNumber> {
        return config
    }

    fun getServiceId(): String {
        return serviceId
    }

    companion object {
        fun fromNumbers(
            numbers: Array<String>,
            originCountryCode: String,
            numberUtils: NumberUtils
        ): GetRatesPostData {
            // addLast keeps input order, and duplicates are kept. An empty array gives an empty
            // config.
            val config = LinkedList<RatesDataNumber>()
            for (number in numbers) {
                // A null format or dialing-code result becomes an empty string, so a number that
                // cannot be parsed still yields an entry.
                config.addLast(
                    RatesDataNumber(
                        number = numberUtils.numberToMelrizoFormat(number) ?: "",
                        dialingCode = numberUtils.dialingCode(number) ?: "",
                        originCountryCode = originCountryCode,
                        destinationCountryCode = numberUtils.countryCodeForNumber(number),
                    )
                )
            }
            return GetRatesPostData(config = config)
        }
    }
}
