/*
 * Extra event metadata; a null correlation id is dropped by the default Gson.
 */
package com.garvatro.eventlogger.data.model

import com.google.gson.annotations.SerializedName

internal data class CkoMetadataDTO(
    @SerializedName("correlationId") val correlationId: String?,
    @SerializedName("loglevel") val logLevel: String
)
