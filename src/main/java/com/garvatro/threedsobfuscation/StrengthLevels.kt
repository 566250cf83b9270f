/*
 * Holds three optional strings that Gson reads from the keys medium, high and extraHigh, with
 * value-based equals and hashCode that accept nulls.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application
import com.google.gson.annotations.SerializedName

internal class StrengthLevels {
    @SerializedName("medium")
    var mediumLevel: String? = null

    @SerializedName("high")
    var highLevel: String? = null

    @SerializedName("extraHigh")
    var extraHighLevel: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StrengthLevels) return false
        if (mediumLevel != other.mediumLevel) return false
        if (highLevel != other.highLevel) return false
        if (extraHighLevel != other.extraHighLevel) return false
        return true
    }

    /**
     * Null fields add 0, so an instance with all three null hashes to 0; otherwise each step
     * multiplies by 31.
     */
    override fun hashCode(): Int {
        var result = mediumLevel?.hashCode() ?: 0
        result = result * 31 + (highLevel?.hashCode() ?: 0)
        result = result * 31 + (extraHighLevel?.hashCode() ?: 0)
        return result
    }

    /**
     * Interleaves the three values with Application.decodeString results; a null value prints as
     * null.
     */
    override fun toString(): String =
        Application.decodeString("") + mediumLevel + Application.decodeString("") + highLevel +
            Application.decodeString("") + extraHighLevel + ""
}
