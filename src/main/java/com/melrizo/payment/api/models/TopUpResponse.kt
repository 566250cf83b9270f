/*
 * Pairs a top-up success flag with a message that may be null.
 */
package com.melrizo.payment.api.models

data class TopUpResponse(val success: Boolean, val message: String?)
