/*
 * Declares the analytics events the app reports; each method is one event, and its parameters
 * carry the outcome or value.
 */
package com.melrizo.analytics_interface

interface AnalyticsInterface {
    fun freeCredit (success: Boolean)
    fun email(email: String)
    fun marketingOptIn (optIn: Boolean)
    /**
     * chargeAmount and topupAmount may be null; success and amount must always be given.
     */
    fun topup (success: Boolean, amount: Float, chargeAmount: Float?, topupAmount: Float?)
    fun referralRegister()
    fun referralCopied()
    fun referralShared()
    fun referralBonus()
    fun autoTopUp (enabled: Boolean)
    fun airtimeTopUp (success: Boolean, destinationCountryCode: String)
    fun migrated (did: Boolean)
    fun callEnded (success: Boolean, destinationCountryCode: String)
    fun balance (balance: Float)
    fun onBaordingComplete ()
    fun callType(callType: String)
    fun productVariant(variant: String)
}
