/*
 * Reports whether an implementation judges the environment compromised.
 */
package com.garvatro.threedsobfuscation;

public interface TamperCheck {

    boolean isCompromised();
}
