/*
 * Response wrapping the list of PaymentMethod entries found under the JSON key customerCards.
 */
package com.melrizo.payment.api.models

data class PaymentMethodsResponse(
    val customerCards: List<PaymentMethod>
)
