/*
 * Request body for capturing a top-up; the service id defaults to voice.
 */
package com.melrizo.payment.api.models

import com.google.gson.annotations.SerializedName

data class CapturePaymentModel(
    @SerializedName("invoice-id") val invoiceId: String,
    @SerializedName("service-id") val serviceId: String = "voice",
)
