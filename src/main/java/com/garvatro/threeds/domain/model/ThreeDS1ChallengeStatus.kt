package com.garvatro.threeds.domain.model

/**
 * Status of a 3-D Secure 1 challenge, matched by name (ignoring case) against the status the
 * server returns. ThreeDS1ChallengeResultKt maps ordinals 5 and 6 to success, 7 to a protocol
 * error and the rest to failure, so the order here is part of the mapping.
 */
enum class ThreeDS1ChallengeStatus {
    UNKNOWN,
    FAILED,
    REJECTED,
    CANCELLED,
    TIMEOUT,
    SUCCESS,
    ATTEMPTED,
    ERROR
}
