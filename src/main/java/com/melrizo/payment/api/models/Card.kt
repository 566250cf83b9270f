/*
 * Holds a stored card's fields as strings and ints, with an expiry check against the current date
 * and a capitalized scheme for display.
 */
package com.melrizo.payment.api.models

import java.util.Calendar

data class Card(
    val id: String,
    val project: String,
    val project_id: String,
    val token: String,
    val scheme: String,
    val co_scheme: String,
    val preferred_scheme: String,
    val type: String,
    val bank_name: String,
    val brand: String,
    val category: String,
    val iin: String,
    val last_4_digits: String,
    val exp_month: Int,
    val exp_year: String,
    val cvc_check: String,
    val avs_check: String,
    val name: String,
    val address1: String,
    val address2: String,
    val city: String,
    val state: String,
    val zip: String,
    val country_code: String,
    val ip_address: String,
    val fingerprint: String,
    val token_type: String,
    val xpires_soon: String,
    val sandbox: String,
    val created_at: String
) {
    /**
     * Builds the first day of the expiry month, keeping the current time of day, and returns true
     * when that instant lies before now; exp_month 3 with exp_year "2020" gives 1 March 2020, so
     * true.
     */
    fun isExpired(): Boolean {
        val todayCalendar = Calendar.getInstance()
        todayCalendar.set(Calendar.DAY_OF_MONTH, 1)
        todayCalendar.set(Calendar.MONTH, exp_month - 1)
        // An exp_year that does not parse as an int falls back to the current year.
        todayCalendar.set(Calendar.YEAR, exp_year.toIntOrNull() ?: todayCalendar.get(Calendar.YEAR))
        return todayCalendar.before(Calendar.getInstance())
    }
    /**
     * Needs a non-empty scheme; "abc" becomes "Abc".
     */
    fun prettyScheme() = scheme[0].toString().uppercase() + scheme.substring(1)
}
