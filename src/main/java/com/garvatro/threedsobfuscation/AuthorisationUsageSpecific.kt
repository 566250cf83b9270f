/*
 * Names the next step of a session and maps each ChallengeStep, null included, to one of these
 * steps.
 */
package com.garvatro.threedsobfuscation

/** The next step a session asks of the SDK, as ThreeDsAuthenticator handles it. */
internal enum class AuthorisationUsageSpecific {
    Frictionless,
    Acs,
    Decoupled,
    Other,
    Error,
    Challenge,
    Outcome
}

/** The step the session's next action stands for; unknown actions are [AuthorisationUsageSpecific.Other]. */
internal val ChallengeStep?.uiType: AuthorisationUsageSpecific
    get() = when (this) {
        ChallengeStep.COLLECT_CHANNEL_DATA -> AuthorisationUsageSpecific.Frictionless
        ChallengeStep.ISSUER_FINGERPRINT -> AuthorisationUsageSpecific.Acs
        ChallengeStep.CHALLENGE_CARDHOLDER -> AuthorisationUsageSpecific.Error
        ChallengeStep.REDIRECT_CARDHOLDER -> AuthorisationUsageSpecific.Challenge
        ChallengeStep.AUTHENTICATE -> AuthorisationUsageSpecific.Decoupled
        ChallengeStep.COMPLETE -> AuthorisationUsageSpecific.Outcome
        // A null step maps to Other. The when is exhaustive over the enum, so a new ChallengeStep
        // constant won't compile until it is mapped here.
        null -> AuthorisationUsageSpecific.Other
    }
