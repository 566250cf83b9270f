/*
 * Holds the call request identifier returned by the setup-call endpoint.
 */
package com.melrizo.voice.api.models

data class CallRequestID(val callRequestId: String)
