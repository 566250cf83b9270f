/*
 * Implements TamperCheck by always reporting nothing compromised.
 */
package com.garvatro.threedsobfuscation;

public final class EnabledPolicy implements TamperCheck {

    @Override
    public boolean isCompromised() {
        return false;
    }
}
