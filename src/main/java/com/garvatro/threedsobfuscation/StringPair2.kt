/*
 * Data class of two nullable strings whose toString interleaves them with Application.decodeString
 * results.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application

internal data class StringPair2(
    val first: String?,
    val second: String?,
) {
    override fun toString(): String =
        Application.decodeString("") + first + Application.decodeString("") + second + ""
}
