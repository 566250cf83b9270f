/*
 * Pairs a voucher top-up success flag with a message that may be null.
 */
package com.melrizo.payment.api.models

data class VoucherTopUpResponse(val success: Boolean, val message: String?)
