/*
 * Gson target for the acs_url and term_url links, both null until set or parsed. Equality and
 * hashing go by value, so two parsed copies compare equal.
 */
package com.garvatro.threedsobfuscation

import com.google.gson.annotations.SerializedName

internal class GetSessionLinksDto {
    @SerializedName("acs_url")
    var acsUrl: SessionLinkDto? = null

    @SerializedName("term_url")
    var termUrl: SessionLinkDto? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetSessionLinksDto) return false
        if (acsUrl != other.acsUrl) return false
        if (termUrl != other.termUrl) return false
        return true
    }

    override fun hashCode(): Int {
        // A null link hashes as 0, so an instance with both links null has hash 0.
        return 31 * (acsUrl?.hashCode() ?: 0) + (termUrl?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "GetSessionLinksDTO(acsUrl=$acsUrl, termUrl=$termUrl)"
    }
}
