/*
 * Gson-mapped data holding a DDI and a service id that defaults to voice.
 */
package com.melrizo.voice.api.models

import com.google.gson.annotations.SerializedName

data class StartCallData(
    @SerializedName("ddi")
    val ddi: String,
    @SerializedName("service-id")
    val serviceId: String = "voice"
)
