/*
 * Models a native alternative payment method as the gateway describes it: its state, the
 * parameters the customer must fill in, and the transaction details. Keys are mapped through @Json
 * where the JSON uses snake_case. A state string outside the enum fails the read with
 * JsonDataException, which GatewayConnector reports as an Internal failure.
 */
package com.calnedor.sdk.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PONativeAlternativePaymentMethod(
    val state: PONativeAlternativePaymentMethodState,
    val parameterDefinitions: List<PONativeAlternativePaymentMethodParameter>?,
    val parameterValues: PONativeAlternativePaymentMethodParameterValues?
)

/**
 * length and available_values are null when absent, but required and display_name must be present.
 */
@JsonClass(generateAdapter = true)
data class PONativeAlternativePaymentMethodParameter(
    val key: String,
    val length: Int?,
    val required: Boolean,
    @Json(name = "type")
    val rawType: String,
    @Json(name = "display_name")
    val displayName: String,
    @Json(name = "available_values")
    val availableValues: List<ParameterValue>?
) {

    /**
     * One choice for a parameter; default is null when the gateway leaves it out.
     */
    @JsonClass(generateAdapter = true)
    data class ParameterValue(
        val value: String,
        @Json(name = "display_name")
        val displayName: String,
        val default: Boolean?
    )
}

enum class PONativeAlternativePaymentMethodState {
    @Json(name = "CUSTOMER_INPUT")
    CUSTOMER_INPUT,

    @Json(name = "PENDING_CAPTURE")
    PENDING_CAPTURE,

    @Json(name = "CAPTURED")
    CAPTURED,

    @Json(name = "FAILED")
    FAILED
}

/**
 * Transaction details. state may be absent here, while gateway and invoice must be present.
 */
@JsonClass(generateAdapter = true)
internal data class PONativeAlternativePaymentMethodTransactionDetails(
    val state: PONativeAlternativePaymentMethodState?,
    val gateway: Gateway,
    val invoice: Invoice,
    val parameters: List<PONativeAlternativePaymentMethodParameter>?
) {

    data class Gateway(
        @Json(name = "display_name")
        val displayName: String
    )

    @JsonClass(generateAdapter = true)
    data class Invoice(
        val amount: String,
        @Json(name = "currency_code")
        val currencyCode: String
    )
}
