/*
 * Holds one rate entry as read-only values: the connection fee and rate as Float, and the
 * currency, country codes, identifiers, validity start and destination texts as String. Each field
 * is private and is read only through its explicit getter, such as getRate(), and not through
 * Kotlin property syntax.
 */
package com.melrizo.voice.api.models

data class DelimitedCode(
    private val connectionFee: Float,
    private val rate: Float,
    private val currency: String,
    private val originCountryCode: String,
    private val rateId: String,
    private val delimitedCode: String,
    private val validFrom: String,
    private val minorUnit: String,
    private val destinationCountryCode: String,
    private val destination: String,

    private val destinationAndDescription: String,

    private val phoneNumberTypeKey: String,
){
    /**
     * Float keeps amounts inexact, so sums or comparisons can pick up rounding error.
     */
    fun getConnectionFee(): Float {
        return connectionFee
    }

    fun getRate(): Float {
        return rate
    }

    fun getCurrency(): String {
        return currency
    }

    fun getOriginCountryCode(): String {
        return originCountryCode
    }

    fun getRateId(): String {
        return rateId
    }

    fun getDelimitedCode(): String {
        return delimitedCode
    }

    fun getValidFrom(): String {
        return validFrom
    }

    /**
     * Kept as a String, so a caller must parse it before using it in arithmetic.
     */
    fun getMinorUnit(): String {
        return minorUnit
    }

    fun getDestinationCountryCode(): String {
        return destinationCountryCode
    }

    fun getDestination(): String {
        return destination
    }

    fun getDestinationAndDescription(): String {
        return destinationAndDescription
    }

    fun getPhoneNumberTypeKey(): String {
        return phoneNumberTypeKey
    }
}
