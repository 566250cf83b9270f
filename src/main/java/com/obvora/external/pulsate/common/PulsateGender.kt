/*
 * Maps each gender option to its lowercase string in value.
 */
package com.obvora.external.pulsate.common

sealed class PulsateGender(val value: String) {
    object MALE : PulsateGender("male")
    object FEMALE : PulsateGender("female")
}
