/*
 * Groups a country's dialing code, country code, name and flag URL; prettyDialingCode turns "44"
 * into "(+44)".
 */
package com.melrizo.whitelabelng.data

data class PhoneNumberCountry(
    val dialingCode: String,
    val countryCode: String,
    val countryName: String,
    val flagUrl: String) {

    fun prettyDialingCode() = "(+$dialingCode)"
}
