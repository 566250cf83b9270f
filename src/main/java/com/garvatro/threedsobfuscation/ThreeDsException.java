/*
 * Checked exception with a message and a cause. The masked constructor nulls the message when bit
 * 0 is set and always passes a null cause.
 */
package com.garvatro.threedsobfuscation;

public class ThreeDsException extends Exception {
    public ThreeDsException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public ThreeDsException(final String message, final Throwable cause, final int mask) {
        this((mask & 1) != 0 ? null : message, null);
    }
}
