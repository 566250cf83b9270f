package com.garvatro.threedsobfuscation;

/**
 * A simple marker interface.
 */
public interface MarkerInterface {
}
