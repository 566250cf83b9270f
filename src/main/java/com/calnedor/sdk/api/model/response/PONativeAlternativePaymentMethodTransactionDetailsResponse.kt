/*
 * Wraps the transaction details that the JSON response body carries under the "native_apm" key.
 */
package com.calnedor.sdk.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's JSON adapter at build time instead of using reflection.
 */
@JsonClass(generateAdapter = true)
internal data class PONativeAlternativePaymentMethodTransactionDetailsResponse(

    @Json(name = "native_apm") val nativeApm: PONativeAlternativePaymentMethodTransactionDetails
)
