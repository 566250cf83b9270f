/*
 * Request body naming the token to make default, under the JSON key default-token-id.
 */
package com.melrizo.payment.api.models

import com.google.gson.annotations.SerializedName

data class MakeTokenDefaultPostModel (
    @SerializedName("default-token-id")
    val defaultTokenId: String
)
