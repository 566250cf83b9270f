/*
 * Holds a dialable country and formats its dialing code.
 */
package com.melrizo.contacts.models

class DestinationCountry(
    val dialingCode: String,
    val countryCode: String,
    val countryName: String,
    val flagUrl: String
){
    /**
     * For dialingCode "44" returns "(+44)".
     */
    fun prettyDialingCode(): String {
        return "(+${dialingCode})"
    }
}
