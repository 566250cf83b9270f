package com.obvora.external.pulsate.common

/**
 * Sealed with only two objects, so value is "male" or "female".
 */
internal sealed class PulsateGender(val value: String) {
    object MALE : PulsateGender("male")
    object FEMALE : PulsateGender("female")
}
