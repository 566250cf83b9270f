/*
 * Request body for the purchase call; Gson writes each field under its hyphenated key, such as
 * product-id.
 */
package com.melrizo.mat.api.models

import com.google.gson.annotations.SerializedName

data class PurchaseMatModel(
    @SerializedName("country-code")
    val countryCode: String,
    @SerializedName("phone-number")
    val phoneNumber: String,
    @SerializedName("price")
    val price: Float,
    @SerializedName("product-id")
    val productId: String,
)
