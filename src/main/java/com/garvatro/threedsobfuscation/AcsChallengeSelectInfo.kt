/*
 * Holds a name/value pair that has value-based equality. Gson serializes it through the adapter
 * named in the JsonAdapter annotation rather than by reflection.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application
import com.garvatro.threeds.data.acs.AcsChallengeSelectInfoJsonAdapter
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(AcsChallengeSelectInfoJsonAdapter::class)
class AcsChallengeSelectInfo(
    val name: String,
    val value: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AcsChallengeSelectInfo) return false
        if (name != other.name) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines both fields so that equal pairs hash alike; name is multiplied by 31, so
        // swapping name and value usually changes the hash.
        return 31 * name.hashCode() + value.hashCode()
    }

    override fun toString(): String {
        return Application.dJzF("") + name + Application.dJzF("") + value + ""
    }
}
