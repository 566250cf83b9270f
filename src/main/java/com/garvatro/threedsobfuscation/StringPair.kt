/*
 * Pair of nullable strings; toString places each one after a string from Application.dJzF.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application

internal data class StringPair(
    val first: String?,
    val second: String?
) {
    override fun toString(): String =
        Application.dJzF("") + first + Application.dJzF("") + second + ""
}
