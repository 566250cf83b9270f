/*
 * A checked exception for bodies that can't be parsed.
 */
package com.garvatro.threedsobfuscation;

public class BodyParsingException extends Exception {
    public BodyParsingException(final String message, final Throwable cause) {
        super(message, cause);
    }

    /**
     * When bit 0 of mask is set, the message is dropped; this form always passes a null cause.
     */
    public BodyParsingException(final String message, final Throwable cause, final int mask) {
        this((mask & 1) != 0 ? null : message, null);
    }
}
