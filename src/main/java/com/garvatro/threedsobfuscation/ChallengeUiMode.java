/*
 * Three challenge UI modes; the nested Companion is empty and carries nothing.
 */
package com.garvatro.threedsobfuscation;

public enum ChallengeUiMode {
    NATIVE,
    HTML,
    BOTH;

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
