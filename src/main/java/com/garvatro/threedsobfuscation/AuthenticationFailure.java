/*
 * Declares an enum with no constants, so only null fits the type.
 */
package com.garvatro.threedsobfuscation;

public enum AuthenticationFailure {
}
