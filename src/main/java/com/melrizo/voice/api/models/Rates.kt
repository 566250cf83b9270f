/*
 * Wraps the list of per-number rate results from the rates endpoint.
 */
package com.melrizo.voice.api.models

data class Rates(
    private val rates: List<RatesForNumber>
){
    fun getRates(): List<RatesForNumber> {
        return rates
    }
}
