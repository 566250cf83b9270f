/*
 * Pairs a phone number with the delimited codes that apply to it.
 */
package com.melrizo.voice.api.models

data class RatesForNumber(
    val number: String,
    val delimitedCodes: List<DelimitedCode>
)
