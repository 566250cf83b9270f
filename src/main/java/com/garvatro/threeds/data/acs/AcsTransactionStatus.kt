package com.garvatro.threeds.data.acs

/** Transaction status an ACS reports in a challenge response. */
enum class AcsTransactionStatus {
    Y, A, C, N, R, T, D, I
}
