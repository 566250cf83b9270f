/*
 * Looks up calling rates through the voice API service, with the origin country taken from the
 * session, or empty if it has none. getRatesForNumber delegates to findRateForNumber, which
 * fetches rates once per origin and destination pair, stores them in the cache and then matches
 * the number against them by prefix. getRatesForDialingCode asks the API directly each time, skips
 * the cache and removes duplicate entries.
 */
package com.melrizo.voice.module_interface

import com.melrizo.contacts.NumberUtils
import com.melrizo.session.module_interface.Session
import com.melrizo.voice.api.models.DelimitedCode
import com.melrizo.voice.api.models.GetRatesPostData
import com.melrizo.voice.api.models.Rates
import com.melrizo.voice.api.models.RatesDataNumber

class RatesUtil constructor(
    private val voice: Voice,
    private val sessionInstance: Session,
    private val numberUtils: NumberUtils,
) {

    /**
     * The outer key joins the origin and destination country codes; the inner map goes from
     * delimited code to its rate entry.
     */
    private val cache = HashMap<String, HashMap<String, DelimitedCode>>()

    suspend fun getRatesForNumber(number: String): DelimitedCode? {
        return this.findRateForNumber(number)
    }


    suspend fun getRatesForDialingCode(dialingCode: String,
        countryCode: String) : List<DelimitedCode> {
        val fromCountryCode = sessionInstance.country?.code ?: ""
        val ratesForPhoneNumberTypes = HashMap<String, DelimitedCode>()

        val response = voice.apiService.getRatesForNumber(
            data = GetRatesPostData(listOf(RatesDataNumber("", dialingCode, fromCountryCode, countryCode)))
        )
        response.onSuccess {
            it.getRates().forEach { ratesForNumber ->
                ratesForNumber.delimitedCodes.forEach { delimitedCode ->
                    if (!ratesForPhoneNumberTypes.containsKey(delimitedCode.getPhoneNumberTypeKey() + delimitedCode.getRate())) {
                        ratesForPhoneNumberTypes[delimitedCode.getPhoneNumberTypeKey() + delimitedCode.getRate()] = delimitedCode
                    }
                }
            }
        }
        return ratesForPhoneNumberTypes.values.toList()
    }

    private suspend fun findRateForNumber(number: String):  DelimitedCode? {
        // Numbers that can't be formatted return null.
        val localNumber = numberUtils.numberToMelrizoFormat(number) ?: return null

        val fromCountryCode = sessionInstance.country?.code ?: ""
        val toCountryCode = numberUtils.countryCodeForNumber(number)
        var ratesJsonDict = cache[fromCountryCode + toCountryCode]

        if (ratesJsonDict == null) {
            val response = voice.apiService.getRatesForNumber(
                data = GetRatesPostData.fromNumbers(arrayOf(number), fromCountryCode, numberUtils)
            )
            response.onSuccess {
                addRatesToCache(it, fromCountryCode + toCountryCode)
                ratesJsonDict = cache[fromCountryCode + toCountryCode]
            }
            response.onFailure {
                // A failed request returns null and caches nothing, so the next lookup asks again.
                return null
            }
        }

        // Longest matching prefix of the number wins
        ratesJsonDict?.let {
            // For "4479" the prefixes tried are "4479", "447", "44" and "4".
            for (i in 0 until localNumber.length) {
                val prefix = localNumber.substring(0, localNumber.length - i)
                if (ratesJsonDict!!.containsKey(prefix)) {
                    return ratesJsonDict!![prefix]
                }
            }
        }

        return null
    }

    private fun addRatesToCache(ratesResponse: Rates, key: String) {
        ratesResponse.getRates().forEach {
            if (it.delimitedCodes.isNotEmpty()) {
                // Each entry with codes replaces the map, so only the last such entry's codes
                // stay. When no entry has codes, nothing is cached.
                cache[key] = HashMap()
            }

            it.delimitedCodes.forEach { code ->
                cache[key]?.set(code.getDelimitedCode(), code)
            }
        }
    }
}
