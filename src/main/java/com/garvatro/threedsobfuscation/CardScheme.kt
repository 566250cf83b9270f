/*
 * Lists the five card schemes that have a logo, one constant each.
 */
package com.garvatro.threedsobfuscation

/** Card schemes whose logo the processing screen shows; matched by name, ignoring case. */
enum class CardScheme {
    VISA,
    MASTERCARD,
    AMEX,
    JCB,
    DINERS
}
