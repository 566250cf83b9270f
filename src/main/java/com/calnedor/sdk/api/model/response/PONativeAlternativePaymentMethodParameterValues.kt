/*
 * Holds the optional message that comes with a method's parameter values.
 */
package com.calnedor.sdk.api.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PONativeAlternativePaymentMethodParameterValues(
    val message: String?
)
