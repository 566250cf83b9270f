package com.calnedor.sdk.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Card issuer information response.
 */
@JsonClass(generateAdapter = true)
public data class POCardIssuerInformationResponse internal constructor(

    @Json(name = "card_information")
    val cardInformation: POCardIssuerInformation

)
