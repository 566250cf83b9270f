/*
 * Fixed set of four currencies; each symbol equals its constant's name.
 */
package com.obvora.external.pulsate

/**
 * Currencies a revenue event can be given in, each with the symbol that is sent.
 */
enum class PulsateCurrency(val mCurrencySymbol: String) {
    EUR("EUR"),
    GBP("GBP"),
    USD("USD"),
    PLN("PLN")
}
