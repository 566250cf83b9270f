/*
 * Names five kinds of challenge content; the nested Companion is empty and holds no behaviour.
 */
package com.garvatro.threedsobfuscation;

public enum ChallengeInfoType {
    TEXT,
    SINGLE_SELECT,
    MULTI_SELECT,
    OOB,
    HTML_OTHER;

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
