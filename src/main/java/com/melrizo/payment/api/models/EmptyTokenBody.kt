/*
 * Gson-serialized request body carrying one URL under the hyphenated JSON key link-url.
 */
package com.melrizo.payment.api.models

import com.google.gson.annotations.SerializedName

data class EmptyTokenBody(
    @SerializedName("link-url")
    val linkUrl: String,
)
