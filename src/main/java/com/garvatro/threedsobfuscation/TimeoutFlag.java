/*
 * Reports whether some operation has timed out.
 */
package com.garvatro.threedsobfuscation;

public interface TimeoutFlag {
    boolean isTimedOut();
}
