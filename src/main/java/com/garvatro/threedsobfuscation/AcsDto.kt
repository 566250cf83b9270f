/*
 * Holds the ACS fields that Gson reads from JSON, each property tied by @SerializedName to its
 * snake_case key, with a hand-written toString that lists all eight fields.
 */
package com.garvatro.threedsobfuscation

import com.google.gson.annotations.SerializedName

/**
 * Only referenceNumber and transactionId are declared non-null; the other six fields may be null
 * when their key is absent.
 */
internal data class AcsDto(
    @SerializedName("reference_number")
    val referenceNumber: String,
    @SerializedName("transaction_id")
    val transactionId: String,
    @SerializedName("signed_content")
    val signedContent: String?,
    @SerializedName("authentication_type")
    val authenticationType: String?,
    @SerializedName("authentication_method")
    val authenticationMethod: String?,
    @SerializedName("challenge_cancel_reason")
    val challengeCancelReason: String?,
    @SerializedName("interface")
    val uiInterface: String?,
    @SerializedName("ui_template")
    val uiTemplate: String?
) {
    /**
     * Replaces the generated toString, while equals, hashCode and copy still cover all eight
     * fields.
     */
    override fun toString(): String =
        "AcsDTO(referenceNumber=" + referenceNumber + ", transactionId=" + transactionId +
            ", signedContent=" + signedContent + ", authenticationType=" + authenticationType +
            ", authenticationMethod=" + authenticationMethod + ", challengeCancelReason=" + challengeCancelReason +
            ", uiInterface=" + uiInterface + ", uiTemplate=" + uiTemplate + ")"
}
