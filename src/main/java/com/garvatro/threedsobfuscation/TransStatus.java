/*
 * Eight single-letter transaction status codes; ResultStatusMapping relies on their ordinals.
 */
package com.garvatro.threedsobfuscation;

public enum TransStatus {
    Y,
    N,
    U,
    A,
    C,
    D,
    R,
    I
}
