package com.garvatro.threeds.domain.model

/** How serious a security warning is. */
enum class Severity {
    LOW,
    MEDIUM,
    HIGH
}
