/*
 * Declares the header fields shared by every ACS message, each tied to its JSON key. Abstract, so
 * concrete subclasses add the message-specific content.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.data.acs.AcsMessageJsonAdapter
import com.garvatro.threeds.data.acs.AcsMessageType
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Gson routes reading and writing of this type through AcsMessageJsonAdapter instead of its
 * default reflective handling.
 */
@JsonAdapter(AcsMessageJsonAdapter::class)
internal abstract class AcsMessage(
    @SerializedName("messageType")
    val messageType: AcsMessageType,
    @SerializedName("threeDSServerTransID")
    val threeDSServerTransId: String?,
    @SerializedName("acsTransID")
    val acsTransId: String?,
    @SerializedName("messageVersion")
    val messageVersion: String?,
    @SerializedName("sdkTransID")
    val sdkTransId: String?,
)
