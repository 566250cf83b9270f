package com.garvatro.eventlogger.domain.model

/** Severity of a logged event, lowest first; a processor takes events at or above its level. */
enum class MonitoringLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR
}
