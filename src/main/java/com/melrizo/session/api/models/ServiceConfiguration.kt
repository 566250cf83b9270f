/*
 * Holds service settings: enabled flags, a SIP proxy address, codec priority and param1 as plain
 * strings.
 */
package com.melrizo.session.api.models

data class ServiceConfiguration(
    val enabled: Boolean,
    val autoConfigured: Boolean,
    val SipProxyAddress: String,
    val codecPriority: String,
    val param1: String
)
