/*
 * One saved Card paired with its token id and whether it is the default.
 */
package com.melrizo.payment.api.models

data class PaymentMethod constructor(
    val card: Card,
    val tokenId: String,
    val isDefault: Boolean
)
