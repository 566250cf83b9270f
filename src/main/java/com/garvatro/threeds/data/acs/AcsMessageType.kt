package com.garvatro.threeds.data.acs

/** Type of a message exchanged with the ACS; ChallengeResponseMapper maps it to ChallengeErrorMessageType by this order. */
enum class AcsMessageType {
    CHALLENGE_REQUEST, CHALLENGE_RESPONSE, ERROR, RESULTS_REQUEST, RESULTS_RESPONSE, PREPARATION_REQUEST, PREPARATION_RESPONSE, AUTHENTICATION_REQUEST, AUTHENTICATION_RESPONSE
}
