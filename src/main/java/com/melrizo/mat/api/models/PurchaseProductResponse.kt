/*
 * Purchase outcome: exact, case-sensitive status strings give the success and processing flags, so
 * a null status gives false for both.
 */
package com.melrizo.mat.api.models

class PurchaseProductResponse(
    val status: String?,
    val receiptText: String?,
    val receiptParams: ReceiptParams?
) {
    val isSuccess: Boolean
        get() = status == "SUCCESS"
    val isProcessing: Boolean
        get() = status == "PROCESSING"

    /**
     * Non-empty receipt text alone gives true; otherwise params with an empty pin but serial "X"
     * still give true.
     */
    fun needsActivation(): Boolean {
        if (!receiptText.isNullOrEmpty()) return true
        if (receiptParams == null) return false
        return !receiptParams.pin.isNullOrEmpty() || !receiptParams.serial.isNullOrEmpty()
    }

    data class ReceiptParams(
        val product: String?,
        val description: String?,
        val pin: String?,
        val serial: String?
    )
}
