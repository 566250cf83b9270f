/*
 * Holds two single-value enums naming converter kinds; the private constructor keeps the holder
 * from being instantiated.
 */
package com.garvatro.threedsobfuscation;

/**
 * The kinds of converters a {@link ConverterFactory} makes: for challenge responses, and for the
 * codec of the challenge messages.
 */
public final class ConverterTypes {

    private ConverterTypes() {
    }

    public enum ResponseType {
        CHALLENGE_RESPONSE
    }

    public enum CodecType {
        JWE
    }
}
