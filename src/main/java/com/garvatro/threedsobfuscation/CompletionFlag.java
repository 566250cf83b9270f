/*
 * Reports whether some operation has completed.
 */
package com.garvatro.threedsobfuscation;

public interface CompletionFlag {
    boolean isCompleted();
}
