package com.garvatro.threeds.domain.model

/**
 * Intermediate Challenge result from 3DS Flow.
 */
sealed class AuthenticationChallengeResult {

    /**
     * A 3DS1 challenge was received.
     */
    class ThreeDS1ChallengeReceived(val challenge: ThreeDS1ChallengeResponse) :
        AuthenticationChallengeResult()

    /**
     * A 3DS2 challenge was received.
     */
    class ThreeDS2ChallengeReceived(val challenge: UiChallenge) : AuthenticationChallengeResult()

    /**
     * The challenge flow completed with a result.
     */
    class ChallengeFlowComplete(val result: AuthenticationResult) : AuthenticationChallengeResult()
}
