/*
 * Wraps a list of top-up amounts as a data class.
 */
package com.melrizo.payment.models

data class TopUpData(
    val topUpAmounts: List<Float>
)
