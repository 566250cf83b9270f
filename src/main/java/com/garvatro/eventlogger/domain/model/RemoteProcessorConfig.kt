package com.garvatro.eventlogger.domain.model

import com.garvatro.eventlogger.Environment

/** Where remote logging reports, and whether the caller's origin is whitelisted there. */
data class RemoteProcessorConfig(
    val environment: Environment,
    val isOriginOnWhitelist: Boolean
)
