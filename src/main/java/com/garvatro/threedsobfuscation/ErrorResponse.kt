/*
 * Gson-mapped error payload in which the keys request_id, error_type and error_codes fill fields
 * that stay null when absent.
 */
package com.garvatro.threedsobfuscation

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("request_id") var requestId: String? = null,
    @SerializedName("error_type") var errorType: String? = null,
    @SerializedName("error_codes") var errorCodes: List<String>? = null
)
