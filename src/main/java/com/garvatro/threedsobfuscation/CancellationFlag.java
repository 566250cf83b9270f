/*
 * Reports whether some operation has been cancelled.
 */
package com.garvatro.threedsobfuscation;

public interface CancellationFlag {
    boolean isCancelled();
}
