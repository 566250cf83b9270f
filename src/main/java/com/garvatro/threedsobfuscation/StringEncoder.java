/*
 * Encodes one string into another; implementations define the encoding.
 */
package com.garvatro.threedsobfuscation;

public interface StringEncoder {
    String encode(String value);
}
