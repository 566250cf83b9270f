/*
 * Supplies a session UUID, a correlation UUID and an authorization string.
 */
package com.garvatro.threedsobfuscation;

import java.util.UUID;

public interface SessionIdentifiers {

    public UUID getSessionId();

    public UUID getCorrelationId();

    public String getAuthorization();
}
