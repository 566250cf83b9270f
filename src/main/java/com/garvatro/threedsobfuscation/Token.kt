/*
 * Wraps a string that is compared by content, and runs a block only when two tokens hold equal
 * values.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application

class Token(val value: String) {

    /**
     * Inline, so the block may return from its caller. Null on a mismatch cannot be told apart
     * from a block that itself returns null.
     */
    inline fun <T> runIfEqual(
        other: Token,
        function: () -> T,
    ): T? = if (value == other.value) {
        function()
    } else {
        null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Token) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = Application.dJzF("") + value + ""
}
