/*
 * A ChallengeErrorException with a fixed decoded first argument plus the given message and cause.
 */
package com.garvatro.threedsobfuscation;

import com.garvatro.threeds.Application;

public final class ProcessingException extends ChallengeErrorException {
    public ProcessingException(String message, Throwable cause) {
        super(Application.decodeString(""), message, cause);
    }
}
