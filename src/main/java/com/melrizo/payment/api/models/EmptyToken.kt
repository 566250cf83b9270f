/*
 * Pairs a customer id with a token as two plain strings.
 */
package com.melrizo.payment.api.models

data class EmptyToken(val customerId: String, val token: String)
