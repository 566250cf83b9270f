/*
 * Final class with no members, holding no state or behaviour.
 */
package com.garvatro.threedsobfuscation;

public final class SwitchMapHolder {
}
