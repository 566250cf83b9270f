/*
 * Holds a session payload read by Gson, with each field filled from its @SerializedName key and
 * left null when that key is absent. Raw strings are kept as received. parseNextActions and
 * parseResponseCode turn them into ChallengeStep and TransStatus values on demand. equals and
 * hashCode work by field value, but hashCode needs the five fields named above it to be set.
 */
package com.garvatro.threedsobfuscation

import com.google.gson.annotations.SerializedName

internal class SessionDetailsDto {
    @SerializedName("id")
    var sessionId: String? = null

    @SerializedName("transaction_id")
    var transactionId: String? = null

    @SerializedName("scheme")
    var scheme: String? = null

    @SerializedName("pareq")
    var pareq: String? = null

    @SerializedName("certificates")
    var certificates: CertificatesDto? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("status_reason")
    var statusReason: String? = null

    @SerializedName("protocol_version")
    var protocolVersion: String? = null

    @SerializedName("next_actions")
    var nextActions: List<String>? = null

    @SerializedName("ds")
    var ds: DsDTO? = null

    @SerializedName("acs")
    var acs: AcsDto? = null

    @SerializedName("response_code")
    var responseCode: String? = null

    @SerializedName("response_status_reason")
    var responseStatusReason: String? = null

    @SerializedName("_links")
    var links: GetSessionLinksDto? = null

    /**
     * Matches each string to a ChallengeStep entry by name, ignoring case. A string naming no
     * entry becomes null in its place, so the result keeps the input's length, order and
     * duplicates. For example, a two-item list whose second string is unknown gives [matchedEntry,
     * null]. A null nextActions gives an empty list.
     */
    fun parseNextActions(): List<ChallengeStep?> =
        nextActions?.let { actionStringValues ->
            actionStringValues.map { actionStringValue ->
                ChallengeStep.entries.find { it.name.equals(actionStringValue, true) }
            }
        } ?: emptyList()

    /**
     * Returns the TransStatus whose name equals responseCode, ignoring case, or null when
     * responseCode is null or names no entry.
     */
    fun parseResponseCode(): TransStatus? = responseCode?.let { codeValue ->
        TransStatus.entries.find { it.name.equals(codeValue, true) }
    }

    /**
     * Compares every field with ==, so nested DTOs and the list use their own equals, and two
     * nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionDetailsDto) return false
        if (sessionId != other.sessionId) return false
        if (transactionId != other.transactionId) return false
        if (scheme != other.scheme) return false
        if (pareq != other.pareq) return false
        if (certificates != other.certificates) return false
        if (status != other.status) return false
        if (statusReason != other.statusReason) return false
        if (protocolVersion != other.protocolVersion) return false
        if (nextActions != other.nextActions) return false
        if (ds != other.ds) return false
        if (acs != other.acs) return false
        if (responseCode != other.responseCode) return false
        if (responseStatusReason != other.responseStatusReason) return false
        if (links != other.links) return false
        return true
    }

    // sessionId, transactionId, scheme, status and protocolVersion are expected to be present
    override fun hashCode(): Int {
        // Each !! throws NullPointerException if that field is null, while nullable fields add 0
        // instead. Multiplying by 31 at every step makes field order matter, and overflow wraps
        // within Int.
        var result = sessionId!!.hashCode()
        result = result * 31 + transactionId!!.hashCode()
        result = result * 31 + scheme!!.hashCode()
        result = result * 31 + (pareq?.hashCode() ?: 0)
        result = result * 31 + (certificates?.hashCode() ?: 0)
        result = result * 31 + status!!.hashCode()
        result = result * 31 + (statusReason?.hashCode() ?: 0)
        result = result * 31 + protocolVersion!!.hashCode()
        result = result * 31 + (nextActions?.hashCode() ?: 0)
        result = result * 31 + (ds?.hashCode() ?: 0)
        result = result * 31 + (acs?.hashCode() ?: 0)
        result = result * 31 + (responseCode?.hashCode() ?: 0)
        result = result * 31 + (responseStatusReason?.hashCode() ?: 0)
        result = result * 31 + (links?.hashCode() ?: 0)
        return result
    }

    /**
     * Builds the text through string templates, so null fields print as null.
     */
    override fun toString(): String =
        "SessionDetailsDTO(sessionId=$sessionId, transactionId=$transactionId, scheme=$scheme, pareq=$pareq" +
            ", certificates=$certificates, status=$status, statusReason=$statusReason" +
            ", protocolVersion=$protocolVersion, nextActionValues=$nextActions$ds$acs" +
            ", responseCodeValue=$responseCode, responseStatusReason=$responseStatusReason, links=$links)"
}
