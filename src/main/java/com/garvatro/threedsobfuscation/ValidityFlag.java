/*
 * Reports whether something is valid.
 */
package com.garvatro.threedsobfuscation;

public interface ValidityFlag {
    boolean isValid();
}
