package com.obvora.internal.common

/**
 * NONE takes the defaults, so it reports connected = true before any check. A message of 0 means
 * there is no string resource.
 */
sealed class PulsateNetworkState(val connected: Boolean = true, val message: Int = 0) {

    //NONE is the initial state before any connectivity check has run

    //DISABLED indicates the network is either disconnected or there isn't internet

    object NONE : PulsateNetworkState()
    class ENABLED : PulsateNetworkState()

    class DISABLED(message: Int) : PulsateNetworkState(false, message)
}
