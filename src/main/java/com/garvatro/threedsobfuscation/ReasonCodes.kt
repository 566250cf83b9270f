/*
 * Holds three fixed Token codes made by create, a list of them in that order, and a shared empty
 * list.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application

internal object ReasonCodes {
    val defaultCode = create(code = Application.dJzF(""))
    val fallbackCode = create(code = Application.dJzF(""))
    val unknownCode = create(code = Application.dJzF(""))
    val knownCodes = listOf(defaultCode, fallbackCode, unknownCode)
    val noValues = emptyList<String>()

    fun create(code: String) = Token(code)
}
