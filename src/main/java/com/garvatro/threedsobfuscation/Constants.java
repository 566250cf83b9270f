/*
 * Holds a shared boxed Boolean.FALSE for callers needing an object.
 */
package com.garvatro.threedsobfuscation;

public final class Constants {
    public static final Boolean defaultFalse = Boolean.FALSE;
}
