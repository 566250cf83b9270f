/*
 * Lists the challenge interface options: native, HTML or both.
 */
package com.garvatro.threedsobfuscation

/** The challenge interfaces the SDK offers the ACS. */
enum class SdkInterfaceType {
    NATIVE,
    HTML,
    BOTH
}
