/*
 * Holds a voucher code sent under the key "voucher", with "service-id" defaulting to "voice".
 */
package com.melrizo.payment.api.models

import com.google.gson.annotations.SerializedName

data class VoucherTopUpModel(
    @SerializedName("voucher")
    val voucher: String,
    @SerializedName("service-id")
    val serviceId: String = "voice"
)
