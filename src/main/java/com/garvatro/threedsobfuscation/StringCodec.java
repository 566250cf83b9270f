/*
 * Maps one string to another; implementations decide the transformation.
 */
package com.garvatro.threedsobfuscation;

public interface StringCodec {
    String transform(String value);
}
