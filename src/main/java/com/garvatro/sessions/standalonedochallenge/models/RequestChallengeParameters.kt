package com.garvatro.sessions.standalonedochallenge.models

/** What the merchant's server passes for a standalone challenge, with the DS root certificates. */
data class RequestChallengeParameters(
    val messageVersion: String,
    val directoryServerRootCertificates: List<String>,
    val threeDSServerTransactionID: String,
    val acsTransactionID: String,
    val acsRefNumber: String,
    val acsSignedContent: String,
)
