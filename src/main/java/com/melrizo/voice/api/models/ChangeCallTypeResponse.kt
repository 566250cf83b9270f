package com.melrizo.voice.api.models

/**
 * Response body of updateDefaultCallType; value is the call type now stored as the default.
 */
data class ChangeCallTypeResponse(val value: String)
