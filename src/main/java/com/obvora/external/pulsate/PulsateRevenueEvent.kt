package com.obvora.external.pulsate

/**
 * A revenue event: its name, the amount and the currency, sent as the currency's symbol.
 */
data class PulsateRevenueEvent(
    val mEventName: String,
    val mAmount: Double,
    val mCurrency: PulsateCurrency
)
