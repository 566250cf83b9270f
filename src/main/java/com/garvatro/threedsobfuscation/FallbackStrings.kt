/*
 * Holds three optional strings and picks one by priority; firstNonNull returns null only when all
 * three are null.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application

data class FallbackStrings(
    var firstValue: String? = null,
    var secondValue: String? = null,
    var thirdValue: String? = null
) {
    // Prefers the third value, then the second, then the first.
    fun firstNonNull(): String? = listOfNotNull(thirdValue, secondValue, firstValue).firstOrNull()

    /**
     * Joins all three values between separator strings; a null value appears as the text null.
     */
    override fun toString(): String =
        Application.dJzF("") + firstValue + Application.dJzF("") + secondValue +
            Application.dJzF("") + thirdValue + ""
}
