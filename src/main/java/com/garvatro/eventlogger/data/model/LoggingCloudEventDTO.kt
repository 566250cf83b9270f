/*
 * One event in CloudEvents envelope form, with the app payload under data and metadata under cko.
 */
package com.garvatro.eventlogger.data.model

import com.google.gson.annotations.SerializedName

/**
 * The envelope fields are non-null, so each event needs all of them.
 */
internal data class LoggingCloudEventDTO(
    @SerializedName("specversion") val specVersion: String,
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("source") val source: String,
    @SerializedName("time") val time: String,
    @SerializedName("data") val data: LogEventDTO,
    @SerializedName("cko") val cko: CkoMetadataDTO
)
