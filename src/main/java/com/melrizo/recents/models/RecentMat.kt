/*
 * Holds one recent purchase read by Gson, where SerializedName maps each JSON key onto a property;
 * pin, serial and receipt text may be null, and activationText joins them into one display string.
 */
package com.melrizo.recents.models

import com.google.gson.annotations.SerializedName

data class RecentMat (
    @SerializedName("product") val productName: String,
    @SerializedName("productId") val productId: String,
    @SerializedName("pin") val activationPin: String?,
    @SerializedName("destinationPhoneNumber") val destinationPhoneNumberMelrizoFormat: String,
    @SerializedName("serial") val activationSerial: String?,
    @SerializedName("price") val price: String,
    @SerializedName("destinationCountryCode") val destinationCountryCode: String,
    @SerializedName("description") val productDescription: String,
    @SerializedName("chargeStatus") val chargeStatus: Boolean,
    @SerializedName("receiptText") val activationReceiptText: String?,
    @SerializedName("transactionTime") val dateAndTime: String
){
    // Get formatted string with all activation information provided
    fun activationText(): String {
        // Null and empty parts both become "", so a record with only pin 1234 yields "\n pin:
        // 1234", which starts with a line break, and one with none of the three yields "".
        val receipt = if (activationReceiptText.isNullOrEmpty()) "" else activationReceiptText
        val pin = if (activationPin.isNullOrEmpty()) "" else "\n pin: $activationPin"
        val serial = if (activationSerial.isNullOrEmpty()) "" else "\n serial: $activationSerial"
        return "$receipt$pin$serial"
    }
}
