/*
 * Immutable value holding the identifiers and signed content a challenge needs.
 */
package com.garvatro.threeds.standalone.dochallenge.models

data class ChallengeParameters(
    val threeDSServerTransactionID: String,
    val acsTransactionID: String,
    val acsRefNumber: String,
    val acsSignedContent: String

)
