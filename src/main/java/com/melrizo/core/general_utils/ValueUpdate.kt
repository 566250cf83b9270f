/*
 * Pairs a generic value with a service id, which Gson reads and writes under the keys value and
 * service-id.
 */
package com.melrizo.core.general_utils

import com.google.gson.annotations.SerializedName

data class ValueUpdate<T>(
    @SerializedName("value")
    val value: T,
    @SerializedName("service-id")
    val serviceId: String
)
