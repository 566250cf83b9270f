/*
 * Exposes four boolean queries: skipped, challenge, frictionless or error.
 */
package com.garvatro.threedsobfuscation;

public interface ChallengeFlags {
    boolean isSkipped();
    boolean isChallenge();
    boolean isFrictionless();
    boolean isError();
}
