/*
 * Holds the URL and elliptic-curve ephemeral public key read from signed ACS content, and
 * compares, hashes and prints instances by those two fields.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.sessions.data.model.ECKeyDeserializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.nimbusds.jose.jwk.ECKey

class AcsSignedContent {
    @SerializedName("acsURL")
    lateinit var acsUrl: String

    /**
     * Gson builds this key through ECKeyDeserializer rather than by reflection.
     */
    @SerializedName("acsEphemPubKey")
    @JsonAdapter(ECKeyDeserializer::class)
    lateinit var acsEphemPubKey: ECKey

    /**
     * Reading either lateinit field before it is set throws UninitializedPropertyAccessException,
     * so equality, hashing and printing need a fully parsed instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AcsSignedContent) return false
        if (acsUrl != other.acsUrl) return false
        if (acsEphemPubKey != other.acsEphemPubKey) return false
        return true
    }

    override fun hashCode(): Int {
        return acsUrl.hashCode() * 31 + acsEphemPubKey.hashCode()
    }

    override fun toString(): String {
        return "AcsSignedContent(acsURL=" + acsUrl + "" + acsEphemPubKey + ")"
    }
}
