/*
 * Stores subscription choice as text: "true" subscribes, "false" unsubscribes.
 */
package com.obvora.external.pulsate.common

sealed class PulsatePrivacy(val value: String) {
    object SUBSCRIBE : PulsatePrivacy("true")
    object UNSUBSCRIBE : PulsatePrivacy("false")
}
