/*
 * Lists named authentication steps; declaration order fixes each ordinal.
 */
package com.garvatro.threedsobfuscation;

public enum ChallengeStep {
    COLLECT_CHANNEL_DATA,
    ISSUER_FINGERPRINT,
    CHALLENGE_CARDHOLDER,
    REDIRECT_CARDHOLDER,
    AUTHENTICATE,
    COMPLETE
}
