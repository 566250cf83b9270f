/*
 * Holds automatic top-up settings: amount, trigger threshold, enabled flag and choices.
 */
package com.melrizo.payment.models

data class AutoTopUpData(
    val amount: Float,
    val threshold: Float,
    val isEnabled: Boolean,
    val possibleAmounts: List<Float>
)
