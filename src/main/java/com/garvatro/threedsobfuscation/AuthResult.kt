/*
 * Sealed result type whose Completed case holds three strings and builds its text form from them
 * in toString.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application

internal sealed class AuthResult : SealedBase() {
    data class Completed(
        val first: String,
        val second: String,
        val third: String,
    ) : AuthResult() {
        /**
         * Fixed order: first, second, third, each preceded by a decodeString piece.
         */
        override fun toString(): String =
            Application.decodeString("") + first + Application.decodeString("") + second +
                Application.decodeString("") + third + ""
    }
}
