/*
 * Wraps one required PONativeAlternativePaymentMethod that is read from the JSON key "native_apm".
 */
package com.calnedor.sdk.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PONativeAlternativePaymentMethodResponse(@Json(name = "native_apm") val nativeApm: PONativeAlternativePaymentMethod)
